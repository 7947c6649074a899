/*
 * Event, available once the phase is above one, that shows the error screen on a player's client
 * and scrambles their main inventory meanwhile. enact sends the packet and stores the duration in
 * the shared errScreenMap; each call to the static tick shuffles every mapped player's items and
 * then counts their entry down.
 */
package nl.valnolix.error422.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.Err422PhaseManager;
import nl.valnolix.error422.net.PacketNotifyErrScreen;

public class EventErrScreen extends SpookyEvent {
    public EventErrScreen() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return Err422PhaseManager.phase > 1;
    }

    @Override
    public void occur(Player player) {
        enact(player, 200);
    }

    public static void enact(Player player, int duration) {
        if (player instanceof ServerPlayer sp) {
            PacketDistributor.sendToPlayer(sp, new PacketNotifyErrScreen(duration));
            // put replaces a running count, so a second trigger restarts the countdown rather than
            // extending it.
            errScreenMap.put(sp, duration);
        }
    }

    /**
     * Static and shared by all instances: maps each affected player to the tick calls left.
     */
    public static final HashMap<ServerPlayer, Integer> errScreenMap = new HashMap<>();

    public static void tick() {
        RandomSource rand = RandomSource.create();
        // Shuffle the main inventory of every affected player each tick
        for (ServerPlayer sp : errScreenMap.keySet()) {
            Inventory inventory = sp.getInventory();
            NonNullList<ItemStack> items = inventory.items;
            NonNullList<ItemStack> copy = NonNullList.withSize(items.size(), ItemStack.EMPTY);
            List<Integer> freeSpaces = new ArrayList<>();
            List<Integer> scrambledSpaces = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                freeSpaces.add(i);
            }
            // Draws slot indices without replacement, giving a random permutation of all
            // positions.
            for (int i = 0; i < items.size(); i++) {
                scrambledSpaces.add(freeSpaces.remove(rand.nextInt(freeSpaces.size())));
            }
            // Stacks are copied out first so writing into items in place can't overwrite a stack
            // not yet moved.
            for (int i = 0; i < items.size(); i++) {
                copy.set(i, items.get(i));
            }
            for (ItemStack stack : copy) {
                // The stack from slot i goes to the i-th drawn index, as removeFirst consumes the
                // permutation in order.
                items.set(scrambledSpaces.removeFirst(), stack);
            }
        }
        // A duration of 200 is shuffled on 200 calls: calls 1 to 199 count down to 1, call 200
        // sees 1 and removes it; expired players are gathered first because removing while
        // iterating keySet would throw ConcurrentModificationException.
        ArrayList<ServerPlayer> bin = new ArrayList<>();
        for (ServerPlayer sp : errScreenMap.keySet()) {
            int i = errScreenMap.get(sp);
            if (i > 1) errScreenMap.put(sp, i - 1);
            else bin.add(sp);
        }
        bin.forEach(errScreenMap::remove);
        bin.clear();
    }
}
