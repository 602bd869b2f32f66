package com.rensaza.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rensaza.expression.component.ast.Root;
import com.rensaza.expression.component.context.SimpleContext;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.spi.jq.ast.JQBracket;

import org.junit.Test;

public class ExpressionTest {

	@Test
	public void evaluatesBaseLanguage() {
		SimpleContext ctx = new SimpleContext();
		ctx.put("x", 3);
		ctx.put("y", 5);
		assertEquals(4.0, Expression.getInstance("expression.xml").run("(1+2)*x - max(4,y)", ctx));
	}

	@Test
	public void parsesJQBrackets() {
		INode root = Expression.getInstance("jq.xml").parse("T[a] + [b]");
		assertEquals(Root.class, root.getValue().getClass());
		INode plus = root.getChild(0);
		assertEquals("T", ((JQBracket) plus.getChild(0).getValue()).getBracketName());
		assertNull(((JQBracket) plus.getChild(1).getValue()).getBracketName());
	}
}
