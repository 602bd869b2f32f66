/*
 * Turns formulas that use numbered cells into formulas that use indicator codes, by running
 * JQBNormalizer with table "T" over a fixed 4x3 grid. Results are compared through their
 * list-style toString, one element for each formula produced. Errors are checked by their exact
 * RuntimeException message, and JQBZbCollector is checked for the codes it gathers.
 */
package com.rensaza.expression.spi.jq.normalize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.rensaza.expression.spi.jq.tool.zbcollect.JQBZbCollector;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class JQBNormalizerTest {

	/** Rows 1..4, columns 1..3; the code of (r,c) is "z" + r + c, none outside. */
	static class GridContext implements IJQBNormalizeContext {
		/**
		 * Returning null for a cell outside the grid is what produces the missing-code error for
		 * T[5,1].
		 */
		public String getZbName(String tableName, int row, int column) {
			if (!getRowSet(tableName).contains(row) || !getColumnSet(tableName).contains(column)) {
				return null;
			}
			return "z" + row + column;
		}

		public Set<Integer> getRowSet(String tableName) {
			return new TreeSet<Integer>(Arrays.asList(1, 2, 3, 4));
		}

		public Set<Integer> getColumnSet(String tableName) {
			return new TreeSet<Integer>(Arrays.asList(1, 2, 3));
		}
	}

	JQBNormalizer normalizer = new JQBNormalizer("jq.xml");

	String normalize(String formula) throws Exception {
		// "T" is the default table, so brackets without a prefix come out as T[...].
		return normalizer.normalize("T", formula, new GridContext()).toString();
	}

	@Test
	public void numberedFormulasBecomeCodes() throws Exception {
		assertEquals("[T[z12]+T[z13]]", normalize("T[1,2] + T[1,3]"));
		assertEquals("[T[z12]>0]", normalize("[1,2] > 0"));
		assertEquals("[T[income]]", normalize("[income]"));
		assertEquals("[1+2]", normalize("1+2"));
		assertEquals("[S[z11]+T[z12]]", normalize("S[1,1] + T[1,2]"));
		// The table set holds the prefixes seen by this normalizer instance so far in the test.
		assertEquals(new HashSet<String>(Arrays.asList("S", "T")), normalizer.getTableNameSet());
	}

	@Test
	public void wildcardsExpandOverRanges() throws Exception {
		// The row wildcard takes each value of {1~3} and gives one formula per row.
		assertEquals("[T[z11]==T[z12]+T[z13], T[z21]==T[z22]+T[z23], T[z31]==T[z32]+T[z33]]",
				normalize("T[*,1] == T[*,2] + T[*,3] {1~3}"));
		assertEquals("[T[z12]==T[z22], T[z13]==T[z23]]", normalize("T[1,*] == T[2,*] {2~3}"));
		// Two wildcards take two ranges, rows then columns; {1,2} lists single values, and the
		// results run row by row.
		assertEquals("[T[z12]>=0, T[z13]>=0, T[z22]>=0, T[z23]>=0]", normalize("T[*,*] >= 0 {1,2}{2~3}"));
		// cut to the table's rows; no range means all of them
		assertEquals("[T[z31]>=0, T[z41]>=0]", normalize("T[*,1] >= 0 {3~9}"));
		assertEquals("[T[z11]>0, T[z21]>0, T[z31]>0, T[z41]>0]", normalize("T[*,1] > 0"));
		// a wildcard bracket without a table name
		assertEquals("[T[z22]-T[z12], T[z32]-T[z22]]", normalize("[*+1,2] - [*,2] {1~2}"));
	}

	@Test
	public void infixSumParenthesesAndStringArguments() throws Exception {
		// & spans the rectangle from [1,1] to [2,2] and becomes a sum of its four cells, taken row
		// by row.
		assertEquals("[sum(T[z11],T[z12],T[z21],T[z22])]", normalize("[1,1] & [2,2]"));
		assertEquals("[(T[z11]+T[z12])*2]", normalize("(T[1,1]+T[1,2])*2"));
		// Brackets inside string arguments are normalized too, and escaped quotes are kept as they
		// are.
		assertEquals("[treeStat(\"T[z11]\",\"T[z12]>\\\"x\\\"\",\"sum\",\"u\",1)]",
				normalize("treeStat(\"[1,1]\", \"[1,2] > \\\"x\\\"\", \"sum\", \"u\", 1)"));
		// The third zbsum argument is normalized one semicolon-separated part at a time.
		assertEquals("[zbsum(\"u1;u2\",\"p\",\"T[z11];T[z22]+1\",\"d\",\"v\")]",
				normalize("zbsum(\"u1;u2\", \"p\", \"[1,1];[2,2]+1\", \"d\", \"v\")"));
	}

	@Test
	public void normalizeErrors() throws Exception {
		String[][] cases = {
				{ "T[1,1] & S[2,2]", "错误：& 运算符左右两个[]前缀必须相同 表达式：T[1,1]&S[2,2]" },
				{ "T[5,1]", "[5,1]没有对应的指标代码" },
				{ "T[*,1] > 0 {1}{2}", "错误：没有指定通配符范围值 表达式：{1}{2}" } };
		for (String[] c : cases) {
			try {
				normalize(c[0]);
				fail(c[0]);
			} catch (RuntimeException e) {
				assertEquals(c[1], e.getMessage());
			}
		}
	}

	@Test
	public void zbCollectorListsCodes() {
		JQBZbCollector collector = new JQBZbCollector("jq.xml");
		collector.collect("[a] + T[b] * sum([c], 1)");
		// Codes come from prefixed, unprefixed and nested brackets alike, and the T prefix is
		// dropped.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), collector.getItemSet());
	}
}
