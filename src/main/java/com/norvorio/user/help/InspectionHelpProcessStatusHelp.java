/*
 * Turns the state of an inspection help process into text for the user: getStatusDescription gives
 * one Chinese label for the current status, and getProcessStream builds a timeline of the steps
 * that have a recorded time. Both read only their argument and keep no state, and each unmatched
 * case yields an empty string or an empty list rather than an error.
 */
package com.norvorio.user.help;

import come.on.domain.InspectionHelpProcess;
import come.on.domain.InspectionHelpProcessStatus;

import java.util.ArrayList;
import java.util.List;

public class InspectionHelpProcessStatusHelp {
	/**
	 * The checks are independent ifs rather than else-ifs, but enum constants are distinct so at
	 * most one matches; a status not checked here returns an empty string, and a null status
	 * throws because equals is called on it.
	 */
	static public String getStatusDescription(InspectionHelpProcessStatus status){
		String statusName="";
		if(status.equals(InspectionHelpProcessStatus.created))
			statusName = "提交订单,等待用户支付";
		if(status.equals(InspectionHelpProcessStatus.paid))
			statusName = "已支付,审核中";
		if(status.equals(InspectionHelpProcessStatus.canceled))
			statusName = "已取消";
		if(status.equals(InspectionHelpProcessStatus.accepted))
			statusName = "审核通过,处理中";
		if(status.equals(InspectionHelpProcessStatus.refused))
			statusName = "审核不通过,退款中";
		if(status.equals(InspectionHelpProcessStatus.succeed))
			statusName = "已处理,等待用户确认";
		if(status.equals(InspectionHelpProcessStatus.failed))
			statusName = "处理失败,退款中";
		if(status.equals(InspectionHelpProcessStatus.refunded))
			statusName = "已退款";
		if(status.equals(InspectionHelpProcessStatus.closed))
			statusName = "关闭";
		if(status.equals(InspectionHelpProcessStatus.confirmed))
			statusName = "用户已确认";
		if(status.equals(InspectionHelpProcessStatus.finished))
			statusName = "完成";
		return statusName;
	}
	
	/**
	 * Entries follow this fixed check order, not their timestamps: a process with only created and
	 * canceled times gives two entries, submitted then canceled; all null times give an empty
	 * list, and a null process throws.
	 */
	static public List<ProcessStream> getProcessStream(InspectionHelpProcess process ){
		List<ProcessStream> ps = new ArrayList<ProcessStream>();
    	if(process.getCreatedTime()!=null){
			ps.add(new ProcessStream("提交订单", process.getCreatedTime()));
    	}	
    	if(process.getPaidTime()!=null){
			ps.add(new ProcessStream("用户已支付", process.getPaidTime()));
    	}
    	if(process.getCanceledTime()!=null){
			ps.add(new ProcessStream("用户已取消", process.getCanceledTime()));
    	}
    	if(process.getAcceptedTime()!=null){
			ps.add(new ProcessStream("审核通过", process.getAcceptedTime()));
    	}
    	if(process.getRefusedTime()!=null){
			ps.add(new ProcessStream("审核不通过", process.getRefusedTime()));
    	}
    	if(process.getSucceedTime()!=null){
			ps.add(new ProcessStream("已处理", process.getSucceedTime()));
    	}
    	if(process.getFailedTime()!=null){
			ps.add(new ProcessStream("处理失败", process.getFailedTime()));
    	}
    	if(process.getRefundedTime()!=null){
			ps.add(new ProcessStream("已退款", process.getRefundedTime()));
    	}
    	if(process.getClosedTime()!=null){
			ps.add(new ProcessStream("已关闭", process.getClosedTime()));
    	}
    	if(process.getConfirmedTime()!=null){
			ps.add(new ProcessStream("用户已确认", process.getConfirmedTime()));
    	}
    	if(process.getFinishedTime()!=null){
			ps.add(new ProcessStream("已完成", process.getFinishedTime()));
    	} 
    	return ps;
	}
	
}
