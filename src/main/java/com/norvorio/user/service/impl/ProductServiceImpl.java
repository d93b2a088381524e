/*
 * Provides a ProductService that adds nothing beyond the Context held by BaseServiceImpl.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.ProductService;

public class ProductServiceImpl extends BaseServiceImpl implements
		ProductService {

	public ProductServiceImpl(Context context) {
		super(context);
	}
}
