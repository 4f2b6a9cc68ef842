/*
 * Mod entry point. onInitialize registers the blocks, then the block entities, then hooks an
 * item-group entry event so the vault block is listed. The block entity type reads
 * ModBlocks.POTATO_VAULT, so blocks are registered first.
 */
package fr.ellara;

import fr.ellara.block.ModBlocks;
import fr.ellara.block.entity.ModBlockEntities;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ellara implements ModInitializer {
	public static final String MOD_ID = "ellara";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModBlocks.registerModBlocks();
		ModBlockEntities.registerAllBlockEntities();

		// Adds ModBlocks.POTATO_VAULT to the item group selected by class_7706.field_40197
		// whenever that group's entries are built.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(itemGroup -> {
			itemGroup.method_45421(ModBlocks.POTATO_VAULT);
		});

	}
}
