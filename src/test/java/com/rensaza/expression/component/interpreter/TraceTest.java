/*
 * Checks the trace an engine records while it evaluates. After a run, TraceHelper reads the
 * entries from the expression's engine context; each entry holds a key of compacted source text
 * and the value computed for it. What gets recorded depends on the configuration, and
 * TraceLiteralHelper rebuilds the same compact text that error messages quote.
 */
package com.rensaza.expression.component.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rensaza.expression.Expression;
import com.rensaza.expression.component.context.SimpleContext;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.InterpretException;

import java.util.List;

import org.junit.Test;

public class TraceTest {

	private static String trace(String config) {
		SimpleContext ctx = new SimpleContext();
		ctx.put("a", 1);
		ctx.put("b", 5);
		Expression e = Expression.getInstance(config);
		// a = 1 plus max(5, 2) = 5 gives 6.
		assertEquals(6, e.run("a + max(b, 2)", ctx));
		StringBuilder sb = new StringBuilder();
		List<TraceEntry> entries = TraceHelper.getTraceEntryList(e.getEngineContext());
		for (TraceEntry entry : entries) {
			sb.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
		}
		return sb.toString();
	}

	@Test
	public void recordsNamesCallsAndOperatorsInOrder() {
		// Entries come in evaluation order: names first, then the call, then the whole sum.
		assertEquals("a=1;b=5;max(b,2)=5;a+max(b,2)=6;", trace("trace.xml"));
		// The quiet configuration drops the entries for plain names and keeps calls and operators.
		assertEquals("max(b,2)=5;a+max(b,2)=6;", trace("test-trace-quiet.xml"));
	}

	@Test
	public void keepsTheRestOfACallersChain() {
		SimpleContext x = new SimpleContext();
		x.put("x", 1);
		SimpleContext y = new SimpleContext();
		y.put("y", 2);
		// The names come from two contexts linked in a chain: x from the first and y from the
		// next.
		ContextEntry chain = new ContextEntry(x);
		chain.setNext(new ContextEntry(y));
		Expression e = Expression.getInstance("trace.xml");
		assertEquals(3, e.run("x + y", chain));
		List<TraceEntry> entries = TraceHelper.getTraceEntryList(e.getEngineContext());
		// The last entry is the whole expression, 1 + 2 = 3, so the trace covers values taken from
		// both contexts.
		TraceEntry last = entries.get(entries.size() - 1);
		assertEquals("x+y", last.getKey());
		assertEquals(3, last.getValue());
	}

	@Test
	public void rebuildsLiteralsForMessages() {
		Expression e = Expression.getInstance("expression.xml");
		// Spaces drop out, while the parentheses that the grouping needs stay.
		assertEquals("(a+b)*max(c,1)", TraceLiteralHelper.getTraceLiteral(e.getEngineContext(), e.parse("(a + b) * max(c, 1)")));
		try {
			e.run("select((a + b) * max(c, 1), v)", new SimpleContext());
			fail();
		} catch (InterpretException ex) {
			// The failure message ends with the rebuilt text of the argument that is not a data
			// set.
			assertEquals("错误：参数不是数据集 表达式：(a+b)*max(c,1)", ex.getMessage());
		}
	}
}
