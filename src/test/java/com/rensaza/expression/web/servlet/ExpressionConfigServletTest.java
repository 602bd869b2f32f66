/*
 * Starts an embedded Jetty server that hosts ExpressionConfigServlet and initializes it during
 * start. The tests check that servlet init registers the configured location with
 * ConfigurationFactory, and that a location which cannot be read makes the start fail. server()
 * replaces the static holder on every call, so checks on holder refer to the server built last.
 */
package com.rensaza.expression.web.servlet;

import static org.junit.Assert.*;

import com.rensaza.expression.config.Configuration;
import com.rensaza.expression.config.ConfigurationFactory;
import com.rensaza.expression.core.lang.ExpressionException;

import javax.servlet.ServletException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

public class ExpressionConfigServletTest {

	private static ServletHolder holder;

	private static Server server(String configLocation) {
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 lets the system choose a free port, and the connector listens only on loopback.
		connector.setPort(0);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		holder = new ServletHolder(ExpressionConfigServlet.class);
		// With a null location no init parameter is set, which tests the servlet without a
		// location.
		if (configLocation != null) {
			holder.setInitParameter("configLocation", configLocation);
		}
		// A positive init order makes Jetty run init during server.start instead of on the first
		// request.
		holder.setInitOrder(1);
		context.addServlet(holder, "/config");
		server.setHandler(context);
		return server;
	}

	@Test
	public void registersConfigLocationAtStart() throws Exception {
		// read before the servlet starts, so the servlet's own registration must replace it
		Configuration before = ConfigurationFactory.getConfiguration("jq.xml");
		Server server = server("jq.xml");
		try {
			server.start();
			// The configuration is registered under the short name "jq", and "jq.xml" resolves to
			// the same instance.
			Configuration jq = ConfigurationFactory.getConfiguration("jq");
			assertNotSame(before, jq);
			assertSame(jq, ConfigurationFactory.getConfiguration("jq.xml"));
			assertSame(jq, ConfigurationFactory.getConfiguration("jq"));
			assertEquals("jq", jq.getConfigName());
			assertTrue(ConfigurationFactory.toLogString(), ConfigurationFactory.toLogString().contains("[jq = jq.xml]"));
		} finally {
			server.stop();
		}
		// A second server with no location still leaves the servlet available.
		server = server(null);
		try {
			server.start();
			assertTrue(holder.isAvailable());
		} finally {
			server.stop();
		}
	}

	@Test
	public void missingLocationFailsStart() throws Exception {
		Server server = server("no-such-config.xml");
		try {
			server.start();
			fail("started");
		} catch (ServletException e) {
			// the ServletException init throws, wrapping the failed read, as Jetty rethrows it
			assertEquals(ServletException.class, e.getClass());
			assertTrue(e.getCause() instanceof ExpressionException);
			// After init fails, Jetty marks the holder as unavailable.
			assertFalse(holder.isAvailable());
		} finally {
			// stop runs even after a failed start, so the connector does not stay open.
			server.stop();
		}
	}
}
