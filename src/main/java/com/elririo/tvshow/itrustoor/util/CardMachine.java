package com.elririo.tvshow.itrustoor.util;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Replies to card machines. A reply is Util.PACKET_LENGTH bytes: byte 0 PROTOCOL_HEADER_1, byte 3
 * the device id of the request, byte 4 the confirm command, the payload from byte 5, and the last
 * byte PROTOCOL_HEADER_END.
 */
public class CardMachine {

	private static final String TAG = "CardMachine";

	public static void sendPacketB(DatagramSocket socket, String ip, int port, byte[] bytes) {
		try {
			socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(ip), port));
		} catch (Exception e) {
			Log.e(TAG, "send to " + ip + ":" + port + " failed", e);
		}
	}

	private static byte[] reply(DatagramPacket packet, String confirmCmd, TransferType transferType) {
		byte[] bytes = new byte[Util.PACKET_LENGTH];
		bytes[0] = transferType.HexStringToBinary(Util.PROTOCOL_HEADER_1);
		bytes[3] = packet.getData()[3];
		bytes[4] = transferType.HexStringToBinary(confirmCmd);
		bytes[Util.PACKET_LENGTH - 1] = transferType.HexStringToBinary(Util.PROTOCOL_HEADER_END);
		return bytes;
	}

	private static void send(DatagramSocket socket, DatagramPacket packet, byte[] bytes) {
		sendPacketB(socket, packet.getAddress().getHostAddress(), packet.getPort(), bytes);
	}

	public static void repeatHeartbeatPacket(DatagramSocket socket, DatagramPacket packet, TransferType transferType) {
		send(socket, packet, reply(packet, Util.PROTOCOL_HEARTBEAT_CONFIRM_CMD, transferType));
	}

	/**
	 * legal: Util.CARD_LEGAL_YES or Util.CARD_LEGAL_NO, in byte 5.
	 */
	public static void repeatAttendancePacket(DatagramSocket socket, DatagramPacket packet, String legal, TransferType transferType) {
		byte[] bytes = reply(packet, Util.PROTOCOL_SWIPECARD_ATTENDANCE_CONFIRM_CMD, transferType);
		bytes[5] = transferType.HexStringToBinary(legal);
		send(socket, packet, bytes);
	}

	/**
	 * ip as WifiInfo.getIpAddress() gives it (first octet in the low byte); bytes 5 to 8 carry the
	 * four octets in order.
	 */
	public static void repeatGetIpPacket(DatagramSocket socket, DatagramPacket packet, int ip, TransferType transferType) {
		byte[] bytes = reply(packet, Util.PROTOCOL_GETIP_CONFIRM_CMD, transferType);
		for (int i = 0; i < 4; i++) {
			bytes[5 + i] = (byte) (ip >> (8 * i));
		}
		send(socket, packet, bytes);
	}

	/**
	 * Byte 5 the ssid's length, then the ssid, then the password's length and the password.
	 */
	public static void repeatWlanPacket(DatagramSocket socket, DatagramPacket packet, String ssid, String password, TransferType transferType) {
		// No code in Util names this request: its confirm is its command with bit 0x80 flipped.
		byte[] bytes = reply(packet, transferType.BinaryToHexString((byte) (packet.getData()[4] ^ 0x80)), transferType);
		int i = 5;
		for (String s : new String[] { ssid, password }) {
			byte[] b = s.getBytes();
			bytes[i++] = (byte) b.length;
			System.arraycopy(b, 0, bytes, i, b.length);
			i += b.length;
		}
		send(socket, packet, bytes);
	}
}
