// Spice of Life: Carrot Edition stand-in.
package com.cazsius.solcarrot.tracking;

public class FoodTracker {}
