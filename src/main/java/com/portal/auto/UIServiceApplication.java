/*
 * Starts a Spring Boot application either on its own through main or, when deployed to a servlet
 * container, through configure.
 */
package com.portal.auto;

import org.springframework.amqp.core.FanoutExchange;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class UIServiceApplication extends SpringBootServletInitializer{
	
	 /**
	  * The servlet container calls this instead of main, so this class must be registered here as
	  * the configuration source.
	  */
	 protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		    return application.sources(UIServiceApplication.class);
		  }

	 @Bean
	 public FanoutExchange paymentExchange() {
		 return new FanoutExchange("payment-exchange");
	 }

	  public static void main(String[] args) throws Exception {
		  
	    SpringApplication.run(UIServiceApplication.class, args);
	  }
}
