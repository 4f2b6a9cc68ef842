/*
 * Defines a horizontally facing block backed by a PotatoVaultBlockEntity that stores deposited
 * potatoes. Placing the block records the current day on the entity, and the ticker forwards to
 * the entity's tick. Breaking it copies the entity's NBT into the dropped item, so the vault's
 * state travels with the item. Right-clicking deposits the held matching stack or shows the
 * vault's status, and a quick second click deposits every matching stack in the inventory.
 * Collision shapes for the four facings are built once by rotating a north shape.
 */
package fr.ellara.block;

import com.mojang.serialization.MapCodec;

import fr.ellara.block.entity.ModBlockEntities;
import fr.ellara.block.entity.PotatoVaultBlockEntity;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_8567;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class PotatoVaultBlock extends class_2237 {
    /**
     * Returned by method_53969 and built from the settings constructor.
     */
    public static final MapCodec<PotatoVaultBlock> CODEC = method_54094(PotatoVaultBlock::new);
    public static final class_2753 FACING = class_2741.field_12481;

    // --- HITBOX ---
    // Corps principal de 12x14x14 pixels, plus un élément sur la face avant et un sur chaque côté
    private static final class_265 SHAPE_NORTH = class_259.method_17786(class_2248.method_9541(2.0, 0.0, 1.0, 14.0, 14.0, 15.0),
            class_2248.method_9541(4.0, 3.0, 0.0, 12.0, 11.0, 1.0),
            class_2248.method_9541(1.0, 1.0, 2.0, 2.0, 13.0, 14.0),
            class_2248.method_9541(14.0, 1.0, 2.0, 15.0, 13.0, 14.0));

    /**
     * Milliseconds. A second click counts only if it arrives more than 50 and less than 500 ms
     * after the first.
     */
    private static final long DOUBLE_CLICK_THRESHOLD = 500;

    public PotatoVaultBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));

        // Instance field initializers have already run after super(), so the maps exist here. A
        // player with no entry reads time 0, which gives a diff far above 500, so a first click
        // never counts as a double click.
        this.lastClickTime.defaultReturnValue(0L);
        this.lastClickSlot.defaultReturnValue(-1);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Picks the precomputed shape for the facing. Any value outside the three listed cases,
        // including field_11043, gets the north shape.
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public MapCodec<? extends PotatoVaultBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Runs only when world.field_9236 is false. Dividing the world time by 24000 gives the day
        // index (time 50000 gives day 2), which becomes the vault's reference day.
        if (!world.field_9236 && world.method_8321(pos) instanceof PotatoVaultBlockEntity vault) {
            long currentDay = world.method_8532() / 24000L;
            vault.setupOnPlace(currentDay);
        }
    }

    // --- DROP CONSERVÉ ---
    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Takes the normal drops and, if the loot context carries a vault entity, serializes it
        // with method_38243. That NBT is attached through component class_9334.field_49611 to
        // every drop matching this block's item. Other drops, and the case with no entity, are
        // left unchanged.
        List<class_1799> drops = super.method_9560(state, builder);
        class_2586 be = builder.method_51876(class_181.field_1228);
        if (be instanceof PotatoVaultBlockEntity vault) {
            class_2487 nbt = vault.method_38243(be.method_10997().method_30349());
            for (class_1799 stack : drops) {
                if (stack.method_31574(this.method_8389())) {
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
                }
            }
        }
        return drops;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker when world.field_9236 is true. Otherwise method_31618 yields a ticker only if
        // type is POTATO_VAULT_BE, and that ticker forwards each tick to the entity.
        if (world.field_9236) return null;
        return method_31618(type, ModBlockEntities.POTATO_VAULT_BE, (w, p, s, be) -> be.tick(w, p, s));
    }

    // --- GESTION DU DOUBLE CLIC (INVENTAIRE) ---
    private final Object2LongOpenHashMap<UUID> lastClickTime = new Object2LongOpenHashMap<>();
    private final Object2ObjectOpenHashMap<UUID, class_1792> lastClickItem = new Object2ObjectOpenHashMap<>();
    private final Object2IntOpenHashMap<UUID> lastClickSlot = new Object2IntOpenHashMap<>();

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // With world.field_9236 true, returns field_5812 without touching the maps or the vault.
        if (world.field_9236) return class_1269.field_5812;

        if (world.method_8321(pos) instanceof PotatoVaultBlockEntity vault) {

            class_1799 stackInHand = player.method_5998(class_1268.field_5808);
            class_1792 currentItem = stackInHand.method_7909();
            int currentSlot = player.method_31548().field_7545;
            // Uses wall-clock time, not game ticks, so the double-click window does not depend on
            // the tick rate.
            long currentTime = System.currentTimeMillis();
            UUID uuid = player.method_5667();

            // Récupération des données mémoire
            long lastTime = lastClickTime.getLong(uuid);
            class_1792 lastItem = lastClickItem.get(uuid);
            int lastSlot = lastClickSlot.getInt(uuid);

            // Example: a first click at 1000 ms and a second at 1300 ms give diff 300, inside (50,
            // 500). With the same slot and a first click holding field_8567, the second click is a
            // double click.
            long diff = currentTime - lastTime;

            // Après le premier clic la main peut être vide, le second clic compte quand même
            boolean isDoubleClick = diff < DOUBLE_CLICK_THRESHOLD &&
                    diff > 50 &&
                    lastSlot == currentSlot &&
                    lastItem == class_1802.field_8567 &&
                    (currentItem == class_1802.field_8567 || currentItem == class_1802.field_8162);

            // A double click that finds nothing to deposit falls through to the single-click path
            // below instead of returning.
            if (isDoubleClick) {
                int totalAdded = addAllPotatoesFromInventory(player, vault);
                if (totalAdded > 0) {
                    vault.playDepositEffect(world, pos);
                    player.method_7353(class_2561.method_43469("block.ellara.potato_vault.deposit_all", totalAdded), true);

                    // Zeroing the time makes the next click's diff huge, so a third quick click
                    // starts a new pair instead of chaining. The stored item and slot are left as
                    // they were.
                    lastClickTime.put(uuid, 0L);
                    return class_1269.field_5812;
                }
            }

            // Recorded before the deposit, so currentItem is the item held at click time even
            // though the stack is emptied just below.
            lastClickTime.put(uuid, currentTime);
            lastClickItem.put(uuid, currentItem);
            lastClickSlot.put(uuid, currentSlot);

            // Deposits the whole held stack, sets its count to 0, and reports the amount in the
            // action-bar message.
            if (stackInHand.method_31574(class_1802.field_8567)) {
                int amountToDeposit = stackInHand.method_7947();
                vault.addPotatoes(amountToDeposit);
                vault.playDepositEffect(world, pos);
                stackInHand.method_7939(0);
                player.method_7353(class_2561.method_43469("block.ellara.potato_vault.deposit_single", amountToDeposit), true);
            } else {
                // daysPassed starts at 0, so the status shows it plus one, followed by the
                // deposited and required counts.
                player.method_7353(class_2561.method_43469("block.ellara.potato_vault.info", vault.getDaysPassed() + 1, vault.getPotatoCount(), vault.getRequiredPotatoes()), false);
            }
            return class_1269.field_5812;
        }
        // Returned when no vault entity is at the position.
        return class_1269.field_5811;
    }

    /**
     * Scans every slot up to method_5439, sums the matching stacks and sets each one to 0. The sum
     * goes to addPotatoes in a single call. When nothing is found it returns 0 and leaves the
     * vault untouched.
     */
    private int addAllPotatoesFromInventory(class_1657 player, PotatoVaultBlockEntity vault) {
        int totalFound = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8567)) {
                totalFound += stack.method_7947();
                stack.method_7939(0);
            }
        }
        if (totalFound > 0) {
            vault.addPotatoes(totalFound);
        }
        return totalFound;
    }

    // --- CALCUL VOXELSHAPE ---
    private static class_265 rotateShape(class_2350 from, class_2350 to, class_265 shape) {
        // A two-slot array because the lambda below can only capture effectively final locals.
        // Slot 0 holds the shape being rotated and slot 1 accumulates the rotated boxes.
        class_265[] buffer = new class_265[]{shape, class_259.method_1073()};
        // Quarter turns between the two horizontal indices. Adding 4 keeps the value non-negative
        // before % 4; for example, from index 2 to 1 gives (1-2+4)%4 = 3.
        int times = (to.method_10161() - from.method_10161() + 4) % 4;
        for (int i = 0; i < times; i++) {
            // Each box, in 0..1 units, maps x to 1-z and z to x, then is scaled back to pixels.
            // The front plate (4,3,0)-(12,11,1) becomes (15,3,4)-(16,11,12) after one turn.
            buffer[0].method_1089((minX, minY, minZ, maxX, maxY, maxZ) ->
                    buffer[1] = class_259.method_1084(buffer[1],
                            class_2248.method_9541(16.0 * (1.0 - maxZ), 16.0 * minY, 16.0 * minX, 16.0 * (1.0 - minZ), 16.0 * maxY, 16.0 * maxX)));
            // The rotated result becomes the input of the next turn, and the accumulator is reset
            // to empty.
            buffer[0] = buffer[1];
            buffer[1] = class_259.method_1073();
        }
        return buffer[0];
    }

    /**
     * Static initializers run in text order, so these must stay after SHAPE_NORTH, which they
     * rotate from field_11043 to each target facing.
     */
    private static final class_265 SHAPE_SOUTH = rotateShape(class_2350.field_11043, class_2350.field_11035, SHAPE_NORTH);
    private static final class_265 SHAPE_EAST = rotateShape(class_2350.field_11043, class_2350.field_11034, SHAPE_NORTH);
    private static final class_265 SHAPE_WEST = rotateShape(class_2350.field_11043, class_2350.field_11039, SHAPE_NORTH);

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own entity holding the deposit state.
        return new PotatoVaultBlockEntity(pos, state);
    }
}
