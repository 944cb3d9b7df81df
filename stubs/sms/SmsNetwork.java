/*
 * Serves the "sms" scheme in MicroEmulator and prints each sent text to standard output rather
 * than sending it.
 */
package sms;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

/**
 * Stand-in for the SMS network, which these machines lack. MicroEmulator loads it with
 * "--impl sms.SmsNetwork"; it serves the "sms" scheme, and each text message sent through it is
 * printed as "SMS to <number>: <text>" on standard output.
 */
public class SmsNetwork extends ConnectorAdapter implements ImplementationInitialization
{
	public void registerImplementation(Map parameters)
	{
		ImplFactory.registerGCF("sms", this);
	}

	public void notifyMIDletStart()
	{
	}

	public void notifyMIDletDestroyed()
	{
	}

	public Connection open(String name, int mode, boolean timeouts)
	{
		return new SmsConnection(name);
	}

	private static class SmsConnection implements MessageConnection
	{
		private final String address;

		SmsConnection(String address)
		{
			this.address = address;
		}

		public Message newMessage(String type)
		{
			return newMessage(type, address);
		}

		public Message newMessage(String type, String address)
		{
			if (!TEXT_MESSAGE.equals(type))
				throw new IllegalArgumentException("only text messages: " + type);
			return new SmsText(address);
		}

		/**
		 * This stub always returns 1, unlike the messaging API, which counts the segments that the
		 * message needs.
		 */
		public int numberOfSegments(Message message)
		{
			return 1;
		}

		public Message receive() throws IOException
		{
			throw new IOException("this network only sends");
		}

		public void send(Message message)
		{
			System.out.println("SMS to " + message.getAddress().substring("sms://".length()) + ": " + ((TextMessage) message).getPayloadText());
		}

		public void setMessageListener(MessageListener listener)
		{
		}

		public void close()
		{
		}
	}

	private static class SmsText implements TextMessage
	{
		private String address, text;

		SmsText(String address)
		{
			this.address = address;
		}

		public String getAddress()
		{
			return address;
		}

		public void setAddress(String address)
		{
			this.address = address;
		}

		public Date getTimestamp()
		{
			return null;
		}

		public String getPayloadText()
		{
			return text;
		}

		public void setPayloadText(String text)
		{
			this.text = text;
		}
	}
}
