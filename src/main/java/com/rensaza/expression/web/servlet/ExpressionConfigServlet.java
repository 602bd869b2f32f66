/*
 * Servlet that does its work only at startup. It registers a configuration location from the
 * configLocation init parameter with the static ConfigurationFactory, then logs the resulting
 * configuration list. Its GET and POST handlers do nothing.
 */
package com.rensaza.expression.web.servlet;

import com.rensaza.expression.config.ConfigurationFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExpressionConfigServlet extends HttpServlet {

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
	
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
	
	}
	
	@Override
	public void init() throws ServletException {
		String configLocation = getInitParameter("configLocation");
		// A missing or empty parameter only logs a message and returns early, so the servlet still
		// starts but registers nothing and logs no list.
		if(configLocation != null && !"".equals(configLocation)){
			// A failure while adding the location is wrapped in ServletException, which makes the
			// servlet's initialization fail.
			try {
				ConfigurationFactory.addConfigLocation(configLocation);
			} catch (Exception e) {
				throw new ServletException(e);
			}
		}else{
			log("没有配置表达式配置文件！");
			return;
		}
		
		log("应用表达式配置列表："+ConfigurationFactory.toLogString());
	}

}
