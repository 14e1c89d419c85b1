/*
 * Each job through the real Spring context, RabbitMQ mocked.
 */
package com.portal.auto;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.portal.auto.controller.WebController;
import com.portal.auto.model.Order;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.FanoutExchange;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.bean.override.mockito.MockitoBean;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.WebApplicationInitializer;

/**
 * Loads the whole application context behind MockMvc, so requests pass through the real
 * controller, JSON conversion and CORS handling without opening a server port.
 */
@SpringBootTest(classes = UIServiceApplication.class)
@AutoConfigureMockMvc
class OrderProcessingTest {

	static final String PATH = "/order-processing/postpayment";

	@Autowired
	MockMvc mvc;

	/**
	 * Replaces the RabbitTemplate bean with a Mockito mock, so publishes are recorded instead of
	 * reaching a broker.
	 */
	@MockitoBean
	RabbitTemplate amqpTemplate;

	@Test
	void postpayment() throws Exception {
		// Clears calls recorded on the mock earlier, so the checks below see only this test's
		// requests.
		clearInvocations(amqpTemplate);
		// The JSON body is cut off and cannot be parsed, so the request must fail with 400 and
		// nothing may be published.
		mvc.perform(post(PATH).contentType("application/json").content("{\"orderId\":"))
				.andExpect(status().isBadRequest());
		verifyNoInteractions(amqpTemplate);
		mvc.perform(post(PATH).contentType("application/json").content("{\"orderId\":\"A1\",\"amount\":10.5}"))
				.andExpect(status().isOk())
				.andExpect(content().string("Message sent to the RabbitMQ Fanout Exchnage Successfully"));
		// The parsed order must reach the fanout exchange with an empty routing key, which a
		// fanout exchange ignores.
		verify(amqpTemplate).convertAndSend(eq("payment-exchange"), eq(""),
				argThat((Order o) -> "A1".equals(o.getOrderId()) && o.getAmount() == 10.5));
		for (String origin : new String[] { "http://localhost:4200", "http://other:4200" }) {
			// CORS preflight requests: the localhost:4200 origin must get 200 and any other origin
			// 403.
			mvc.perform(options(PATH).header("Origin", origin).header("Access-Control-Request-Method", "POST"))
					.andExpect(status().is(origin.contains("localhost") ? 200 : 403));
		}
	}

	@Test
	void warStartsUIServiceApplicationAlone() {
		assertTrue(new UIServiceApplication().configure(new SpringApplicationBuilder()).build().getAllSources()
				.contains(UIServiceApplication.class));
		// ShipmentService must not implement WebApplicationInitializer, so a servlet container
		// deploying the WAR boots only UIServiceApplication.
		assertFalse(WebApplicationInitializer.class.isAssignableFrom(ShipmentService.class));
	}

	@Test
	void shipmentServiceStarts() {
		// Port 0 makes the embedded server take a free port, and try-with-resources closes the
		// context afterwards.
		try (var context = SpringApplication.run(ShipmentService.class, "--server.port=0")) {
			assertNotNull(context.getBean(WebController.class));
			// The exchange bean must have the name the publishing test expects.
			assertEquals("payment-exchange", context.getBean(FanoutExchange.class).getName());
		}
	}
}
