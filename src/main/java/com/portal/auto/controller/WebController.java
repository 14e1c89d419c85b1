/*
 * Takes an order from a POST request body and publishes it to a RabbitMQ exchange, then answers
 * with fixed text rather than any processing result.
 */
package com.portal.auto.controller;

import com.portal.auto.model.Order;

import org.springframework.amqp.core.AmqpTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin(origins = "http://localhost:4200", maxAge = 3600)
@RestController
@RequestMapping("/order-processing/")
public class WebController {
	
	@Autowired
	private AmqpTemplate amqpTemplate;

	@PostMapping("/postpayment")
	public String producer(@RequestBody Order ordObj) {
		// The template's message converter turns the Order into a message body; the reply is sent
		// once publishing returns, not after any consumer runs.
		amqpTemplate.convertAndSend("payment-exchange","",ordObj);
		
		return "Message sent to the RabbitMQ Fanout Exchnage Successfully";
	}

}
