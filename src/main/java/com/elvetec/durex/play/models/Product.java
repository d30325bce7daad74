/*
 * Plain data holder for one product with public fields and no behaviour; productId is an int here.
 */
package com.elvetec.durex.play.models;

public class Product {
	public int productId;
	public String Naam;
	public String Omschrijving;
	public String Categorie;
	public String Kenmerken;
	public String Product_afbeelding;
	public String Product_afbeelding_medium;
	public String Product_afbeelding_small;
	public String Product_afbeelding_productoverzicht;
}
