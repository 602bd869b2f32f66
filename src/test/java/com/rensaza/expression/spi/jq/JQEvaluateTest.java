/*
 * Runs jq formulas against one shared TestZbContext and checks the values, the arguments the
 * context recorded, and the error messages. Checks on ctx.lastParam, lastSetParam or lastCodes
 * must come right after the run that sets them, because every later call overwrites those fields.
 * The trace test builds a second engine from jq-trace.xml and reads what that engine recorded for
 * each bracket from its engine context.
 */
package com.rensaza.expression.spi.jq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rensaza.expression.Expression;
import com.rensaza.expression.component.context.TraceEntry;
import com.rensaza.expression.component.interpreter.TraceHelper;
import com.rensaza.expression.component.model.AssignmentResult;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;
import com.rensaza.expression.spi.jq.context.ZbSetParam;
import com.rensaza.expression.spi.jq.engine.JQBHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JQEvaluateTest {
	private final Expression jq = Expression.getInstance("jq.xml");
	private final TestZbContext ctx = new TestZbContext();

	@Test
	public void bracketsReadTheZbContext() {
		// A plain bracket goes to getZb, so it returns the values map entry 100.
		assertEquals(100, jq.run("[income]", ctx));
		assertEquals(130, jq.run("T[income] + [cost]", ctx));
		// Adding a period makes the call use the ZbParam overload: the value is still 100, and the
		// parsed "Y" and -1 land in lastParam.
		assertEquals(100, jq.run("[income, -1Y]", ctx));
		assertEquals("Y", ctx.lastParam.getRelativePeriodType());
		assertEquals(Integer.valueOf(-1), ctx.lastParam.getRelativePeriod());
		// An aggregate goes through getZbSet and sums the income column over all three rows: 10 +
		// 30 + 50 = 90.
		assertEquals(90, jq.run("[income, sum]", ctx));
		// The filter keeps rows whose cost is over 15, which are {10,20} and {50,40}, so income
		// sums to 10 + 50 = 60.
		assertEquals(60, jq.run("[income, [cost] > 15, sum]", ctx));
		assertEquals(2, ctx.lastCodes.length);
		// The set query asks for both income and cost; containsAll is used because the order of
		// the codes is not fixed.
		assertTrue(Arrays.asList(ctx.lastCodes).containsAll(TestZbContext.COLUMNS));
	}

	@Test
	public void masterDataTreeStatAndZbSum() {
		assertEquals("总部", jq.run("getMasterData(\"unit\",\"name\",\"001\")", ctx));
		assertEquals("002", jq.run("getMasterDataByCode(\"unit\",\"code\",\"分部\")", ctx));

		// This is the same filter as the bracket form, giving 60, with the unit and child level
		// passed on through the ZbSetParam.
		assertEquals(60, jq.run("treeStat(\"[income]\", \"[cost] > 15\", \"sum\", \"u1\", 1)", ctx));
		assertEquals("u1", ctx.lastSetParam.getUnit());
		assertEquals(Integer.valueOf(1), ctx.lastSetParam.getChildUnitLevel());

		// The semicolon lists are split into arrays, and both codes are summed over all rows:
		// income 90 plus cost 70 is 160.
		assertEquals(160, jq.run("zbsum(\"u1;u2\", \"2020;2021\", \"[income];[cost]\", \"d\", \"x;y\")", ctx));
		ZbSetParam p = ctx.lastSetParam;
		assertArrayEquals(new String[] { "u1", "u2" }, p.getUnits());
		assertArrayEquals(new String[] { "2020", "2021" }, p.getPeriods());
		assertEquals("d", p.getDimName());
		assertArrayEquals(new String[] { "x", "y" }, p.getDimValue());
	}

	@Test
	public void assignmentAndIf() {
		// Assignment yields an AssignmentResult holding the key and value; the context itself is
		// not written.
		AssignmentResult r = (AssignmentResult) jq.run("[k] = 5", ctx);
		assertEquals("k", r.getKey());
		assertEquals(5, r.getValue());
		// A bracket that carries a period cannot be an assignment target.
		assertThrows(UnsupportedArgumentException.class, () -> jq.run("[k, -1Y] = 5", ctx));

		String converted = JQBHelper.convertIfExpToIfFunc("if [income] > 50 then 1 else 0");
		assertEquals("if([income] > 50,1,0)", converted);
		assertEquals(1, jq.run(converted, ctx));
		// only the chosen branch runs: left(1,1) would fail
		assertEquals(0, jq.run("if([income] > 500, left(1,1), 0)", ctx));
		// The condition must be boolean; [income] is the number 100, so it is rejected.
		UnsupportedArgumentException e = assertThrows(UnsupportedArgumentException.class,
				() -> jq.run("if([income], 1, 0)", ctx));
		assertTrue(e.getMessage(), e.getMessage().contains("运算结果不是布尔型"));
	}

	@Test
	public void directEvaluationErrors() {
		// & is only accepted when numbered formulas are normalized, not when they are evaluated.
		UnsupportedArgumentException e = assertThrows(UnsupportedArgumentException.class,
				() -> jq.run("[1,1] & [2,2]", ctx));
		assertEquals("& 仅支持使用指标编号编辑公式，不支持运算", e.getMessage());
		InterpretException w = assertThrows(InterpretException.class, () -> jq.run("[*,1]{1~3}", ctx));
		assertTrue(w.getMessage(), w.getMessage().contains("未支持的表达式"));
		// A bare name such as x needs a simple-variable context, and TestZbContext does not supply
		// one.
		ExpressionException n = assertThrows(ExpressionException.class, () -> jq.run("[income] + x", ctx));
		assertTrue(n.getMessage(), n.getMessage().contains("没有上下文：ISimpleContext"));
	}

	@Test
	public void traceEngineRecordsBrackets() {
		Expression trace = Expression.getInstance("jq-trace.xml");
		assertEquals(130, trace.run("T[income] + [cost]", ctx));
		Map<String, Object> traced = new HashMap<String, Object>();
		// Entries are keyed by the bracket text as written, so the T prefix stays in the key.
		for (TraceEntry entry : TraceHelper.getTraceEntryList(trace.getEngineContext())) {
			traced.put(entry.getKey(), entry.getValue());
		}
		assertEquals(100, traced.get("T[income]"));
		assertEquals(30, traced.get("[cost]"));
	}
}
