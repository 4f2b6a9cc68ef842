package fr.ellara.block;

import fr.ellara.Ellara;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * The block and its item are registered on the first use of this class.
 */
public class ModBlocks {

    public static final class_2248 POTATO_VAULT = register("potato_vault",
            new PotatoVaultBlock(class_4970.class_2251.method_9637().method_22488()));

    private static class_2248 register(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655(Ellara.MOD_ID, name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    // Calling it loads the class, and so registers.
    public static void registerModBlocks() {
        Ellara.LOGGER.info("Registering the blocks of " + Ellara.MOD_ID);
    }
}
