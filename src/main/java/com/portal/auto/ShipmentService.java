/*
 * Boots a Spring Boot application whose component scanning and auto-configuration start from this
 * package; main passes its arguments to SpringApplication.
 */
package com.portal.auto;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ShipmentService {


	  public static void main(String[] args) throws Exception {
	     
		  SpringApplication.run(ShipmentService.class, args);
		  
		 
	  }
}
