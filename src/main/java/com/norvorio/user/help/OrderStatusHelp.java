/*
 * Translates orders and their individual items into Chinese text for the user: one label for a
 * status, and a timeline of steps built from whichever timestamps are set. Orders and items share
 * the same eleven steps with the same labels in the same order, so the two timeline builders
 * differ only in the type they read, and a change to one needs the same change in the other to
 * keep both timelines consistent.
 */
package com.norvorio.user.help;

import come.on.domain.Order;
import come.on.domain.OrderItem;
import come.on.domain.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusHelp {

	/**
	 * Each of the eleven order statuses has its own label; the ifs run independently, a status
	 * with no branch returns an empty string, and a null status throws on the equals call.
	 */
	static public String getStatusDescription(OrderStatus status){
		String statusName="";
		if(status.equals(OrderStatus.created))
			statusName = "提交订单,等待用户支付";
		if(status.equals(OrderStatus.paid))
			statusName = "已支付,审核中";
		if(status.equals(OrderStatus.canceled))
			statusName = "已取消";
		if(status.equals(OrderStatus.accepted))
			statusName = "审核通过,处理中";
		if(status.equals(OrderStatus.refused))
			statusName = "审核不通过,退款中";
		if(status.equals(OrderStatus.succeed))
			statusName = "已处理,等待用户确认";
		if(status.equals(OrderStatus.failed))
			statusName = "处理失败,退款中";
		if(status.equals(OrderStatus.refunded))
			statusName = "已退款";
		if(status.equals(OrderStatus.closed))
			statusName = "关闭";
		if(status.equals(OrderStatus.confirmed))
			statusName = "用户已确认";
		if(status.equals(OrderStatus.finished))
			statusName = "完成";		
		return statusName;
	}
	
	/**
	 * Example: an order with created, paid and refunded times set yields three entries, submitted,
	 * paid and refunded, in that order, because entries follow the checks below and not their
	 * timestamps.
	 */
	static public List<ProcessStream> getOrderProcessStream(Order order ){
		List<ProcessStream> ps = new ArrayList<ProcessStream>();
    	if(order.getCreatedTime()!=null){
			ps.add(new ProcessStream("提交订单", order.getCreatedTime()));
    	}	
    	if(order.getPaidTime()!=null){
			ps.add(new ProcessStream("用户已支付", order.getPaidTime()));
    	}
    	if(order.getCanceledTime()!=null){
			ps.add(new ProcessStream("用户已取消", order.getCanceledTime()));
    	}
    	if(order.getAcceptedTime()!=null){
			ps.add(new ProcessStream("审核通过", order.getAcceptedTime()));
    	}
    	if(order.getRefusedTime()!=null){
			ps.add(new ProcessStream("审核不通过", order.getRefusedTime()));
    	}
    	if(order.getSucceedTime()!=null){
			ps.add(new ProcessStream("已处理", order.getSucceedTime()));
    	}
    	if(order.getFailedTime()!=null){
			ps.add(new ProcessStream("处理失败", order.getFailedTime()));
    	}
    	if(order.getRefundedTime()!=null){
			ps.add(new ProcessStream("已退款", order.getRefundedTime()));
    	}
    	if(order.getClosedTime()!=null){
			ps.add(new ProcessStream("已关闭", order.getClosedTime()));
    	}
    	if(order.getConfirmedTime()!=null){
			ps.add(new ProcessStream("用户已确认", order.getConfirmedTime()));
    	}
    	if(order.getFinishedTime()!=null){
			ps.add(new ProcessStream("已完成", order.getFinishedTime()));
    	} 
    	return ps;
	}
	/**
	 * Reads the same eleven timestamps from a single order item, so an item can show its own
	 * progress apart from its order; a null item throws.
	 */
	static public List<ProcessStream> getOrderItemProcessStream(OrderItem item ){
		List<ProcessStream> ps = new ArrayList<ProcessStream>();
    	if(item.getCreatedTime()!=null){
			ps.add(new ProcessStream("提交订单", item.getCreatedTime()));
    	}	
    	if(item.getPaidTime()!=null){
			ps.add(new ProcessStream("用户已支付", item.getPaidTime()));
    	}
    	if(item.getCanceledTime()!=null){
			ps.add(new ProcessStream("用户已取消", item.getCanceledTime()));
    	}
    	if(item.getAcceptedTime()!=null){
			ps.add(new ProcessStream("审核通过", item.getAcceptedTime()));
    	}
    	if(item.getRefusedTime()!=null){
			ps.add(new ProcessStream("审核不通过", item.getRefusedTime()));
    	}
    	if(item.getSucceedTime()!=null){
			ps.add(new ProcessStream("已处理", item.getSucceedTime()));
    	}
    	if(item.getFailedTime()!=null){
			ps.add(new ProcessStream("处理失败", item.getFailedTime()));
    	}
    	if(item.getRefundedTime()!=null){
			ps.add(new ProcessStream("已退款", item.getRefundedTime()));
    	}
    	if(item.getClosedTime()!=null){
			ps.add(new ProcessStream("已关闭", item.getClosedTime()));
    	}
    	if(item.getConfirmedTime()!=null){
			ps.add(new ProcessStream("用户已确认", item.getConfirmedTime()));
    	}
    	if(item.getFinishedTime()!=null){
			ps.add(new ProcessStream("已完成", item.getFinishedTime()));
    	} 
    	return ps;
	}
	
	
	
}
