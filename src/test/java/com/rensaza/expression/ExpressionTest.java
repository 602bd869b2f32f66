/*
 * Exercises the expression facade end to end: parsing text into a tree under a Root, evaluating
 * that tree against a SimpleContext of named values, and the errors raised along the way.
 * Configurations are picked by file name through Expression.getInstance, so the same text can
 * behave differently under the base, JQ, same-name or BigDecimal settings. The run helper gives
 * each check a fresh context holding x = 3 and y = 5.
 */
package com.rensaza.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rensaza.expression.component.ast.MethodInvocation;
import com.rensaza.expression.component.ast.Operator;
import com.rensaza.expression.component.ast.OperatorType;
import com.rensaza.expression.component.ast.Root;
import com.rensaza.expression.component.ast.Variable;
import com.rensaza.expression.component.ast.VariableType;
import com.rensaza.expression.component.context.SimpleContext;
import com.rensaza.expression.core.ast.INode;
import com.rensaza.expression.core.function.AbstractValueFunction;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.ParseException;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.ast.JQBracket;

import java.math.BigDecimal;

import org.junit.Test;

public class ExpressionTest {

	@Test
	public void evaluatesBaseLanguage() {
		SimpleContext ctx = new SimpleContext();
		ctx.put("x", 3);
		ctx.put("y", 5);
		// (1+2)*x is 9 and max(4,y) is 5, so the result is 4. It must come back as the Double 4.0,
		// not as an Integer.
		assertEquals(4.0, Expression.getInstance("expression.xml").run("(1+2)*x - max(4,y)", ctx));
	}

	@Test
	public void parsesJQBrackets() {
		// Under jq.xml a bracket may carry a name in front of it, as T[a] does, or no name, as
		// [b].
		INode root = Expression.getInstance("jq.xml").parse("T[a] + [b]");
		assertEquals(Root.class, root.getValue().getClass());
		INode plus = root.getChild(0);
		assertEquals("T", ((JQBracket) plus.getChild(0).getValue()).getBracketName());
		// A bracket without a leading name reports null.
		assertNull(((JQBracket) plus.getChild(1).getValue()).getBracketName());
	}

	/** The caller's function tried first under "largest": the longest text, other arguments rejected. */
	public static class LongestText extends AbstractValueFunction {
		/**
		 * Keeps the first of the longest strings, since only a strictly longer one replaces it;
		 * for ('ab', 'abc') that is abc.
		 */
		@Override
		public Object run(Object... args) {
			String longest = "";
			for (Object arg : args) {
				if (!(arg instanceof String)) {
					// A non-text argument throws, and the check expects largest(1, 3) to give 3
					// all the same, from another function of that name.
					throw new UnsupportedArgumentException("largest", args);
				}
				if (((String) arg).length() > longest.length()) {
					longest = (String) arg;
				}
			}
			return longest;
		}
	}

	private static Object run(String config, String expression) {
		SimpleContext ctx = new SimpleContext();
		ctx.put("x", 3);
		ctx.put("y", 5);
		// Each call builds its own context, so no values carry over between expressions.
		return Expression.getInstance(config).run(expression, ctx);
	}

	@Test
	public void parsesIntoTreeCachedPerText() {
		Expression e = Expression.getInstance("expression.xml");
		INode root = e.parse("a + max(b, 2)");
		// Every Root equals every other Root, so a fresh Root matches.
		assertEquals(new Root(), root.getValue());
		assertEquals(1, root.getNumberOfChildren());
		INode plus = root.getChild(0);
		assertEquals(new Operator(OperatorType.INFIX, "+"), plus.getValue());
		assertEquals(new Variable(VariableType.NAMING_OBJECT, "a"), plus.getChild(0).getValue());
		INode max = plus.getChild(1);
		assertEquals(new MethodInvocation("max"), max.getValue());
		assertEquals(new Variable(VariableType.NAMING_OBJECT, "b"), max.getChild(0).getValue());
		// A number literal also carries its parsed value, and Variable.equals compares that value,
		// so the expected node needs 2 set as well.
		Variable two = new Variable(VariableType.INTEGER, "2");
		two.setValue(2);
		assertEquals(two, max.getChild(1).getValue());
		assertEquals(2, max.getNumberOfChildren());

		// Parsing the same text again returns the very same tree object.
		assertSame(root, e.parse("a + max(b, 2)"));
		// The spacing changes the text, so only equal trees are asked for here, not the same
		// object.
		assertEquals(root, Expression.getInstance("expression.xml").parse("a+max(b,2)"));
		// Changing 2 to 3 changes both the literal and the value, so the trees differ.
		assertNotEquals(root, e.parse("a + max(b, 3)"));
	}

	@Test
	public void parseErrorsNameTheirPlace() {
		Expression e = Expression.getInstance("expression.xml");
		try {
			e.parse("1 +");
			fail();
		} catch (ParseException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().startsWith("语法错误。第1行第3个字符。"));
		}
		try {
			e.parse("1 # 2");
			fail();
		} catch (ParseException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().startsWith("语法错误。第1行第3个字符。"));
		}
		try {
			// An unknown function already fails during parsing, caught here as the broader
			// ExpressionException with the name in its message.
			e.parse("foo(1)");
			fail();
		} catch (ExpressionException ex) {
			assertEquals("未定义的函数：foo", ex.getMessage());
		}
	}

	@Test
	public void evaluatesOperatorsLiteralsAndFunctions() {
		// (1+2)*3 - 5 is 4, which is at least 0, so the comparison gives true.
		assertEquals(true, run("expression.xml", "(1+2)*x - max(4,y) >= 0"));
		// 7 % 3 is 1 and stays an Integer.
		assertEquals(1, run("expression.xml", "7 % 3"));
		assertEquals(true, run("expression.xml", "!(1 > 2)"));
		// The expression holds a double-quoted literal with an escaped quote inside, and the
		// result keeps that quote.
		assertEquals("a\"b", run("expression.xml", "\"a\\\"b\""));
		assertEquals("ab", run("expression.xml", "'ab'"));
		assertEquals(true, run("expression.xml", "true"));
		assertEquals(false, run("expression.xml", "false"));
		assertNull(run("expression.xml", "null"));
		// avg gives the Double 2.0, while sum, min and max keep Integers.
		assertEquals(2.0, run("expression.xml", "avg(1,2,3)"));
		assertEquals(6, run("expression.xml", "sum(1,2,3)"));
		assertEquals(1, run("expression.xml", "min(3,1,2)"));
		// Function names match regardless of case, so MAX finds max.
		assertEquals(2, run("expression.xml", "MAX(1,2)"));
		try {
			// z is not in the context, so evaluation raises UndefinedObjectException with z in its
			// message.
			run("expression.xml", "z + 1");
			fail();
		} catch (UndefinedObjectException ex) {
			assertEquals("未定义的对象：z", ex.getMessage());
		}
	}

	@Test
	public void triesSameNameFunctionsInOrder() {
		assertEquals("abc", run("test-same-name.xml", "largest('ab', 'abc')"));
		assertEquals(3, run("test-same-name.xml", "largest(1, 3)"));
	}

	@Test
	public void evaluatesBigDecimalLiterals() {
		// test-bigdecimal.xml reads 2.5 as a BigDecimal. Mixed with an integer, only the sum's
		// double value, 3.5, is checked.
		assertEquals(new BigDecimal("2.5"), run("test-bigdecimal.xml", "2.5"));
		assertEquals(3.5, ((Number) run("test-bigdecimal.xml", "1 + 2.5")).doubleValue(), 0);
	}
}
