/*
 * Maps car document types to a Chinese label and to delivery instructions, falling back to an
 * empty string for unmatched types.
 */
package com.norvorio.user.help;

import come.on.domain.CarDocumentType;

public class CarDocumentTypeHelp {
	static public String getCarDocumentTypeName(CarDocumentType type){
		String name = "";
		if(type==CarDocumentType.notRequire)
			name = "不需要";
		if(type==CarDocumentType.original)
			name = "需要原件";
		if(type==CarDocumentType.photocopy)
			name = "需要复印件";
		if(type==CarDocumentType.scan)
			name = "扫描件";
		return name;
	}
	
	/**
	 * Unlike the name lookup, this calls equals on the argument, so it must not be null;
	 * notRequire gets an empty description.
	 */
	static public String getCarDocumentTypeDescription(CarDocumentType carDocumentType){
		String description ="";
		
		if(carDocumentType.equals(CarDocumentType.original))
			description = "请将原件快递到示例服务站: 示例市示范区样板路1号";
		if(carDocumentType.equals(CarDocumentType.photocopy))
			description = "请将扫描后的复印件图片发送到示例服务站邮箱: service@mail.example";
		if(carDocumentType.equals(CarDocumentType.scan))
			description = "请将扫描后的证件图片发送到示例服务站邮箱: service@mail.example";
				
		return description;
	}
	
}
