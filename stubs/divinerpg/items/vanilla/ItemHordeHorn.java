// DivineRPG stand-in.
package divinerpg.items.vanilla;

public class ItemHordeHorn {}
