/*
 * One timeline entry: a step label and the time it happened.
 */
package com.norvorio.user.help;

import java.util.Date;

/**
 * 订单处理流程
 *
 */
public class ProcessStream {
	public String name;
	public Date time;
	public ProcessStream(String name,Date time ){
		this.name=name;
		this.time= time;
	}
}
