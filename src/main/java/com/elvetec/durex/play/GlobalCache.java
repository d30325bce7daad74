package com.elvetec.durex.play;

import com.elvetec.durex.play.models.Product;
import com.elvetec.durex.play.models.Tip;

import java.util.List;

public class GlobalCache {
	/**
	 * Scope: Multiple-activities
	 * Tip list
	 */
	public static List<Tip> tips;
	
	/**
	 * Scope: Multiple-activities
	 * Product list
	 */
	public static List<Product> products;
	
	/**
	 * Shared across activities; starts at zero until something assigns it.
	 */
	public static int productId;
}
