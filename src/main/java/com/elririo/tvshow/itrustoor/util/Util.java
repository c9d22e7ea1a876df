/*
 * Gathers constants shared by the client: UDP and TCP ports for the server; two-character
 * uppercase hex codes for the packet headers, the end marker and each command; a packet length of
 * 32; fingerprint timeout codes; and short string codes for card events, direction, gender, card
 * validity and card-entry mode.
 */
package com.elririo.tvshow.itrustoor.util;

/**
 * Command codes pair a request with its confirmation, and the two differ only in the 0x80 bit,
 * e.g. heartbeat 03 and 83, or going to the swipe-card machine C1 and 41.
 */
public class Util {

	public static final String APPID = "YOUR_APPID";

	// 服务器通信设置
	public static final int UDP_PORT = 60016;

	public static final int TCP_PORT = 60017;

	// "3E"
	public static final String PROTOCOL_HEADER_1 = "3E";

	// "7E"
	public static final String PROTOCOL_HEADER_0 = "7E";

	// 心跳
	// 0x03
	public static final String PROTOCOL_HEARTBEAT_CMD = "03";
	// 0x83
	public static final String PROTOCOL_HEARTBEAT_CONFIRM_CMD = "83";

	// 去/回打卡机
	// 0xC1
	public static final String PROTOCOL_SWIPECARD_GOTO_CMD = "C1";

	// 0x41
	public static final String PROTOCOL_SWIPECARD_GOTO_CONFIRM_CMD = "41";

	// 刷卡考勤
	// 0x01
	public static final String PROTOCOL_SWIPECARD_ATTENDANCE_CMD = "01";

	// 0x81
	public static final String PROTOCOL_SWIPECARD_ATTENDANCE_CONFIRM_CMD = "81";

	// 去/回录卡机
	// 0xC2
	public static final String PROTOCOL_RECORDCARD_GOTO_CMD = "C2";

	// 0x42
	public static final String PROTOCOL_RECORDCARD_GOTO_CONFIRM_CMD = "42";

	// 录卡
	// 0x02
	public static final String PROTOCOL_RECORDCARD_RECORD_CMD = "02";

	// 0x82
	public static final String PROTOCOL_RECORDCARD_RECORD_CONFIRM_CMD = "82";

	// 获取回服务器Ip（通过UDP）
	// 0x05
	public static final String PROTOCOL_GETIP_CMD = "05";

	// 0x85
	public static final String PROTOCOL_GETIP_CONFIRM_CMD = "85";

	// 数据包头尾
	// "3C"
	public static final String PROTOCOL_HEADER_END = "3C";

	// 数据包长度
	public static final int PACKET_LENGTH = 32;

	// 配置指纹
	// 0x06
	public static final String PROTOCOL_CONFIG_FPR_CMD = "06";

	// 心跳同步指纹
	// 0x08
	public static final String PROTOCOL_HEARTBEAT_FINGERPRINT_CMD = "08";

	// 0x88
	public static final String PROTOCOL_HEARTBEAT_FINGERPRINT_CONFIRM_CMD = "88";

	// 通过指纹考勤
	// 0x09
	public static final String PROTOCOL_BRUSH_FPR_CMD = "09";

	// 0x89
	public static final String PROTOCOL_BRUSH_FPR_CONFIRM_CMD = "89";

	/**
	 * Written as 6 * 1000, which evaluates to 6000.
	 */
	public static final int INTERVAL_TIME = 6 * 1000;
	
	// 指纹模块超时
	public static final int FINGERPRINTREADER_CONFIG_TIMEOUT = 1;

	/**
	 * Differs from the configuration timeout value 1, so the two fingerprint cases stay distinct.
	 */
	public static final int FINGERPRINTREADER_BRUSH_TIMEOUT = 2;

	// 读卡与打卡的区别
	// 读卡命令
	public static final String BRUSH_CARD = "Brush_Card";
	// 设备信息（读卡器信息）
	public static final String DEVICE_INFO = "Device_Info";

	public static final String MODEL = "model";

	/**
	 * Direction flags are one-character text, "0" for in and "1" for out.
	 */
	public static final String KIND_IN = "0";
	public static final String KIND_OUT = "1";
	// 性别区别
	// 0--》女 1--》男
	public static final String FEMALE = "0";
	public static final String MALE = "1";
	
	//ap信息
	public static final String AP_NAME = "tv";
	public static final String AP_PASSWORD = "YOUR_AP_PASSWORD";

	// 电源充足与不足
	public static final String PWR_0 = "电量不足";
	/**
	 * Both power values are Chinese display text rather than codes.
	 */
	public static final String PWR_1 = "电量充足";
	//读卡返回0--》卡号非法 1--》有效卡号
	public static final String CARD_LEGAL_NO = "00";
	/**
	 * Card-validity codes are two characters long, unlike the one-character manual/auto and gender
	 * flags.
	 */
	public static final String CARD_LEGAL_YES = "01";
	//0--》手动录卡 1--》自动录卡
	public static final String CARD_MANUAL = "0";
	public static final String CARD_AUTO = "1";
}
