/*
 * Holds the vault's block entity type. It is registered in a static field initializer under the id
 * ellara:potato_vault_be and bound to ModBlocks.POTATO_VAULT.
 */
package fr.ellara.block.entity;

import fr.ellara.Ellara;
import fr.ellara.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    public static final class_2591<PotatoVaultBlockEntity> POTATO_VAULT_BE = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655(Ellara.MOD_ID, "potato_vault_be"),
            FabricBlockEntityTypeBuilder.create(PotatoVaultBlockEntity::new, ModBlocks.POTATO_VAULT).build()
    );

    /**
     * Only prints, but calling it forces this class to initialize, and that runs the registration
     * in POTATO_VAULT_BE.
     */
    public static void registerAllBlockEntities() {
        System.out.println("Enregistrement des Block Entities pour le mod Ellara...");
    }
}
