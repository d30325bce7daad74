/*
 * Plain data record for one tip, filled by Gson from the tips asset; productId is a string here,
 * unlike in Product.
 */
package com.elvetec.durex.play.models;

public class Tip {
	public String TipId;
	public String Categorie;
	public String Titel;
	public String Voor;
	public String Tip;
	public String Productnaam;
	public String productId;
	public String Product_afbeelding;
	public String Product_afbeelding_medium;
	public String Product_afbeelding_small;
	public String Product_afbeelding_overview;
}
