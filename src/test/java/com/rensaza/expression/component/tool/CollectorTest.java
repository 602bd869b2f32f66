/*
 * Checks two helpers. NamingObjectCollector gathers the distinct names an expression refers to,
 * and StatisticsSolver folds a stream of values into one statistic picked by a type constant.
 */
package com.rensaza.expression.component.tool;

import static org.junit.Assert.assertEquals;

import com.rensaza.expression.component.tool.namingobjectcollect.NamingObjectCollector;
import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.config.ConfigurationFactory;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class CollectorTest {

	@Test
	public void collectsNamingObjects() {
		NamingObjectCollector collector = new NamingObjectCollector("expression.xml");
		// a appears twice and max is a function name, so only a and b are collected.
		collector.collect("a + max(b, 2) + a");
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), collector.getItemSet());
		assertEquals(2, collector.getItemSetArray().length);
		// clear empties the set, so the array drops to length 0.
		collector.clear();
		assertEquals(0, collector.getItemSetArray().length);
	}

	private static Object solve(int type) {
		Configuration configuration = ConfigurationFactory.getConfiguration("expression.xml");
		StatisticsSolver solver = new StatisticsSolver(configuration, type);
		// The nulls are skipped, leaving the three values 1, 2 and 3.
		for (Object value : new Object[] { 1, null, 2, 3, null }) {
			solver.add(value);
		}
		return solver.getResult();
	}

	@Test
	public void solvesStatisticsSkippingNulls() {
		// A sum of 6 over 3 values gives the average 2.0 as a Double; COUNT gives 3 because the
		// two nulls are not counted.
		assertEquals(2.0, solve(StatisticsSolver.AVG));
		assertEquals(3, solve(StatisticsSolver.COUNT));
		assertEquals(3, solve(StatisticsSolver.MAX));
		assertEquals(1, solve(StatisticsSolver.MIN));
		assertEquals(6, solve(StatisticsSolver.SUM));
	}
}
