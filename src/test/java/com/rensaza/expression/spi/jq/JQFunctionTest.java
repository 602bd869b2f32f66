/*
 * Checks the jq built-in date, math, text and ID-card functions, mostly by running each formula
 * against a fresh TestZbContext. assertArgumentError compares the whole
 * UnsupportedArgumentException message, which names the function and the runtime classes of its
 * arguments. A few cases use a SimpleContext instead, to hand a Calendar or BigDecimal variable
 * into the formula.
 */
package com.rensaza.expression.spi.jq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.rensaza.expression.Expression;
import com.rensaza.expression.component.context.SimpleContext;
import com.rensaza.expression.core.lang.UnsupportedArgumentException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class JQFunctionTest {
	private final Expression jq = Expression.getInstance("jq.xml");

	private Object run(String formula) {
		// A new context on each call keeps one formula's recorded parameters from reaching the
		// next.
		return jq.run(formula, new TestZbContext());
	}

	private void assertArgumentError(String message, String formula) {
		assertEquals(message, assertThrows(UnsupportedArgumentException.class, () -> run(formula)).getMessage());
	}

	@Test
	public void dateFunctions() {
		assertEquals(2024, run("year(date(2024,2,29))"));
		assertEquals(29, run("day(date(2024,2,29))"));
		// 2025 has no 29 February, so adding one year to 2024-02-29 lands on 28 February.
		assertEquals("2025年02月28日", run("formatdate(dateadd(date(2024,2,29),1,0,0),\"yyyy年MM月dd日\")"));
		// 31 January plus one month and one day gives 1 March, and the single M and d patterns
		// drop leading zeros.
		assertEquals("2024年3月1日", run("formatdate(dateadd(date(2024,1,31),0,1,1),\"yyyy年M月d日\")"));
		// The second date is subtracted from the first: November 2023 to March 2024 is 4 months.
		assertEquals(4, run("datediff(date(2024,3,1),date(2023,11,30),\"月\")"));
		assertEquals(-1, run("datediff(date(2023,12,31),date(2024,1,1),\"年\")"));
		// This pattern is rejected; the message lists the runtime argument classes
		// GregorianCalendar and String.
		assertArgumentError("函数:FORMATDATE 参数错误：java.util.GregorianCalendar,java.lang.String",
				"formatdate(date(2024,1,1),\"yyyy-MM-dd\")");

		Calendar march1 = (Calendar) run("date(2024,3,1)");
		// GregorianCalendar months start at zero, so 2 is March.
		assertEquals(new GregorianCalendar(2024, 2, 1).getTimeInMillis(), march1.getTimeInMillis());
		// Only one hour separates these times, yet the result is 1, so the difference is counted
		// in calendar days.
		assertEquals(1, run("datediff(date(2024,3,2),datevalue(\"2024-03-01 23:00\",\"yyyy-MM-dd HH:mm\"),\"天\")"));
		SimpleContext vars = new SimpleContext();
		vars.put("d", march1);
		// The result is 1 only if dateadd leaves d itself at 2024 while year(d) is read after the
		// dateadd call.
		assertEquals(1, jq.run("year(dateadd(d,1,0,0)) - year(d)", vars));
	}

	@Test
	public void mathFunctions() {
		// 2.345 rounded to two places gives 2.35, so the half is rounded up here.
		assertEquals(2.35, run("round(2.345,2)"));
		assertEquals(1, run("mod(7,3)"));
		// power and log10 return Double, while mod and abs above keep Integer.
		assertEquals(1024.0, run("power(2,10)"));
		assertEquals(3.0, run("log10(1000)"));
		assertEquals(5, run("abs(-5)"));
		assertArgumentError("函数:Mod 参数错误：java.lang.Integer,java.lang.Integer", "mod(7,0)");

		SimpleContext big = new SimpleContext();
		big.put("x", new BigDecimal("100"));
		big.put("large", new BigDecimal("10000000000"));
		big.put("zero", BigDecimal.ZERO);
		// The BigDecimal results are compared as doubles within a tolerance; log of 100 to base 10
		// is 2.
		assertEquals(2.0, ((BigDecimal) jq.run("log(x, 10)", big)).doubleValue(), 1e-15);
		// ln(10^10) is 10·ln 10, about 23.02585.
		assertEquals(23.025850929940457, ((BigDecimal) jq.run("ln(large)", big)).doubleValue(), 1e-12);
		assertThrows(UnsupportedArgumentException.class, () -> jq.run("ln(zero)", big));
	}

	@Test
	public void textFunctions() {
		assertEquals("ab", run("left(\"abcdef\",2)"));
		// Start positions count from zero: position 2 of "abcdef" is c, and three characters give
		// "cde".
		assertEquals("cde", run("mid(\"abcdef\",2,3)"));
		// The count is in characters, so each Chinese character counts as one: 2 + 2 = 4.
		assertEquals(4, run("len(\"中文ab\")"));
		// A length past the end is cut to the string, for both l$ and m$.
		assertEquals("abc", run("l$(\"abc\",5)"));
		assertEquals("ef", run("m$(\"abcdef\",4,10)"));
		assertEquals("一二点五", run("chinesestr(12.5)"));
		assertEquals("1,234,567.89", run("formatnum(1234567.891,2,true)"));
		// A start of 5 lies beyond the end of "abc", so this call is rejected rather than cut.
		assertArgumentError("函数:M$ 参数错误：java.lang.String,java.lang.Integer,java.lang.Integer",
				"m$(\"abc\",5,1)");
		// The value is written digit by digit with no decimal part and no exponent.
		assertEquals("一零零零零零零零", run("chinesestr(10000000.0)"));
		// isdigit accepts only a String argument.
		assertArgumentError("函数:IsDigit 参数错误：java.lang.Integer", "isdigit(5)");
	}

	@Test
	public void specialFunctions() {
		assertEquals("5", run("idc(\"00009251\")"));
		assertEquals(true, run("isidcard(\"11010519491231002X\")"));
		// This differs from the valid number above only in its last character, so the check fails.
		assertEquals(false, run("isidcard(\"110105194912310021\")"));
		assertEquals(true, run("isidcard(\"110105800101123\")"));
		// A 15-digit number is widened by adding "19" before its two-digit year and appending a
		// computed check character.
		assertEquals("110105198001011238", run("idcard18(\"110105800101123\")"));
		// Month 13 is not a valid date, so no 18-digit form is produced.
		assertNull(run("idcard18(\"110105801301123\")"));
		assertEquals(1949, run("year(idcarddate(\"11010519491231002X\"))"));
		assertEquals("110105193001011235", run("idcard18(\"110105300101123\")"));
		assertEquals(1930, run("year(idcarddate(\"110105300101123\"))"));
		// Year 00 becomes 1900, which is not a leap year, so 29 February is invalid.
		assertEquals(false, run("isidcard(\"110105000229123\")"));
		assertEquals(true, run("in$(\"b\",\"a\",\"b\")"));
		assertEquals(false, run("in$(\"c\",\"a\",\"b\")"));
		// The result is true through "11", which is a prefix of "1101", and not through "12".
		assertEquals(true, run("inlist(\"1101\",\"12\",\"11\")"));
		// An empty string counts as null, but the number 0 does not.
		assertEquals(true, run("isnull(\"\")"));
		assertEquals(false, run("isnull(0)"));
		assertArgumentError("函数:IDC 参数错误：java.lang.String", "idc(\"123\")");
	}
}
