/*
 * Keeps a vault's daily quota state: potatoes deposited, the required count, days counted and the
 * last day seen. The block feeds deposits in through addPotatoes. The ticker calls tick, which
 * every 40 calls compares the world day with lastUpdateDay. On a new day it broadcasts success or
 * applies the failure handling to every listed player, then doubles the requirement. All four
 * values are saved and loaded as NBT, which the block also copies into its drop.
 */
package fr.ellara.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class PotatoVaultBlockEntity extends class_2586 {

    private int depositedPotatoes = 0;
    /**
     * Starts at 1 and doubles on each new day, so the quota after n days is 2^n until tick caps
     * it.
     */
    private int expectedPotatoes = 1;

    private int daysPassed = 0;

    // -1 Signifie "Je n'ai pas encore vérifié le jour actuel"
    private long lastUpdateDay = -1;

    /**
     * Counts tick calls so the day check runs only once per 40 calls.
     */
    private int tickCheckCooldown = 0;

    public PotatoVaultBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.POTATO_VAULT_BE, pos, state);
    }

    /**
     * Adds to a running total that tick never resets, so deposits carry over between days.
     */
    public void addPotatoes(int amount) {
        this.depositedPotatoes += amount;
        this.method_5431();
    }

    public int getPotatoCount() { return this.depositedPotatoes; }
    public int getRequiredPotatoes() { return this.expectedPotatoes; }
    public int getDaysPassed() { return this.daysPassed; }

    public void setupOnPlace(long currentServerDay) {
        // On prend juste la date actuelle comme référence.
        this.lastUpdateDay = currentServerDay;
        this.method_5431();
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.field_9236) return;


        // The first check happens on the 40th call, then every 40 calls after that.
        this.tickCheckCooldown++;
        if (this.tickCheckCooldown < 40) return;

        this.tickCheckCooldown = 0;


        long currentServerDay = world.method_8532() / 24000L;


        // The -1 sentinel: an entity without a reference day adopts the current one without
        // counting a day.
        if (this.lastUpdateDay == -1) {
            setupOnPlace(currentServerDay);
            return;
        }


        // The world day went backwards, so the entity resynchronizes without counting a day or
        // judging deposits.
        if (currentServerDay < this.lastUpdateDay) {
            this.lastUpdateDay = currentServerDay;
            this.method_5431();
            return;
        }


        // Any forward jump counts as a single day, even if several days passed between checks. The
        // cumulative deposit is compared with the quota before the quota doubles.
        if (currentServerDay > this.lastUpdateDay) {
            this.daysPassed++;

            if (this.depositedPotatoes < this.expectedPotatoes) {
                punishAllPlayers(world, this.daysPassed);
            } else {
                broadcast(world, "block.ellara.potato_vault.success", this.daysPassed);
            }

            // Doubling stops once the quota reaches 1000000000 or more: 2^29 = 536870912 doubles
            // to 1073741824, which then stays, below the int limit. A quota of 0 never changes.
            if (this.expectedPotatoes > 0 && this.expectedPotatoes < 1000000000) {
                this.expectedPotatoes = this.expectedPotatoes << 1;
            }

            // On met à jour la date

            this.lastUpdateDay = currentServerDay;
            this.method_5431();
        }
    }

    private void punishAllPlayers(class_1937 world, int day) {
        // Without a server, nothing is sent.
        if (world.method_8503() == null) return;

        class_2561 title = class_2561.method_43471("block.ellara.potato_vault.failure_title");
        class_2561 msg = class_2561.method_43469("block.ellara.potato_vault.failure_msg", day);

        // Every player on the server list gets the title, then the day message, then method_5768.
        for (class_3222 p : world.method_8503().method_3760().method_14571()) {
            p.method_7353(title, false);
            p.method_7353(msg, false);
            p.method_5768();
        }
    }

    private void broadcast(class_1937 world, String translationKey, Object... args) {
        if (world.method_8503() != null) {
            world.method_8503().method_3760().method_43514(class_2561.method_43469(translationKey, args), false);
        }
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // The keys Depo, Exp, Days and Last must match the reads in method_11014. The block copies
        // this NBT into its dropped item.
        nbt.method_10569("Depo", this.depositedPotatoes);
        nbt.method_10569("Exp", this.expectedPotatoes);
        nbt.method_10569("Days", this.daysPassed);
        nbt.method_10544("Last", this.lastUpdateDay);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // If Exp loads as 0, the > 0 guard in tick leaves the quota at 0, so every later day
        // counts as met.
        this.depositedPotatoes = nbt.method_10550("Depo");
        this.expectedPotatoes = nbt.method_10550("Exp");
        this.daysPassed = nbt.method_10550("Days");
        this.lastUpdateDay = nbt.method_10537("Last");
    }

    /**
     * Acts only when world is a class_3218. It plays two sounds, then spawns 5 and 3 particles at
     * x and z +0.5 and heights +0.8 and +0.5.
     */
    public void playDepositEffect(class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 serverWorld) {

            world.method_8396(null, pos, class_3417.field_15082, class_3419.field_15245, 0.5f, 1.5f);
            world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.3f, 1.0f);
            serverWorld.method_14199(class_2398.field_11211,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                    5, 0.3, 0.2, 0.3, 0.1);
            serverWorld.method_14199(class_2398.field_46911,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    3, 0.2, 0.2, 0.2, 0.05);
        }
    }

    @Override
    public boolean method_11004(int type, int data) {
        // Event type 1 on a world whose field_9236 is true reports handled. All other events go to
        // the superclass.
        if (type == 1 && this.field_11863.field_9236) {

            return true;
        }
        return super.method_11004(type, data);
    }

}
