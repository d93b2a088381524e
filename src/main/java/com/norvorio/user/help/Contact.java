/*
 * Plain holder for a contact's name, phone number, address and a message.
 */
package com.norvorio.user.help;

/**
 * 联系人信息
 *
 */
public class Contact {
	public String contactPeopleName; //收货人姓名
	public String contactPhoneNumber; //手机号码
	public String contactAddress; //地址
	public String contactMessage;
	
	
}
