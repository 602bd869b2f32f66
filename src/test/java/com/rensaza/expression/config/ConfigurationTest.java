/*
 * Checks configuration loading: reading a file by path, registering it under its config name as
 * well, and exposing the engine, the settings, the functions and the maps from operator text to
 * function name. It also checks the factory's log of registrations, that a clone's maps are
 * independent, and the error for a path that does not exist.
 */
package com.rensaza.expression.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rensaza.expression.component.engine.TraceEngine;
import com.rensaza.expression.component.fastfunction.statistical.Max;
import com.rensaza.expression.core.lang.ExpressionException;

import org.junit.Test;

public class ConfigurationTest {

	@Test
	public void loadsIncludedFilesAndRegistersByNameAndLocation() {
		Configuration trace = ConfigurationFactory.getConfiguration("trace.xml");
		assertEquals("trace", trace.getConfigName());
		// trace.xml selects TraceEngine, which is stored as its class name.
		assertEquals(TraceEngine.class.getName(), trace.get(ConfigurationKey.ENGINE));
		assertEquals(Boolean.FALSE, trace.get(ConfigurationKey.USE_BIGDECIMAL));
		assertTrue(trace.getFunctionEntry("max").getFunction() instanceof Max);
		assertEquals("plus", trace.getInfixOperatorFunctionNameMap().get("+"));
		assertEquals("not", trace.getPrefixOperatorFunctionNameMap().get("!"));
		assertEquals("parenthesis", trace.getEncloseOperatorFunctionNameMap().get("()"));
		// Looking up the name returns the very object read by path.
		assertSame(trace, ConfigurationFactory.getConfiguration("trace"));

		Configuration expression = ConfigurationFactory.getConfiguration("expression.xml");
		assertEquals("expression", expression.getConfigName());
		assertSame(expression, ConfigurationFactory.getConfiguration("expression"));

		String log = ConfigurationFactory.toLogString();
		assertTrue(log, log.contains("[trace = trace.xml]"));
		// The log's order is not checked, only that both entries are present.
		assertTrue(log, log.contains("[expression = expression.xml]"));

		Configuration clone = expression.clone();
		clone.getInfixOperatorFunctionNameMap().put("+", "other");
		// Changing the clone's map leaves the original's map as it was.
		assertEquals("plus", expression.getInfixOperatorFunctionNameMap().get("+"));
	}

	@Test
	public void unknownPathFails() {
		try {
			ConfigurationFactory.getConfiguration("no-such.xml");
			fail();
		} catch (ExpressionException e) {
			// The error names the path that could not be read.
			assertTrue(e.getMessage(), e.getMessage().contains("配置文件路径错误：no-such.xml"));
		}
	}
}
