/*
 * Turns some broken blocks into ghost blocks: invisible baby zombies wearing the broken block as a
 * helmet. onBlockBreak rolls against PercentChance, filters by the configured BlockSet and calls
 * spawnGhostBlock, whose result decides whether the block's normal drop is kept. Later events spot
 * ghosts by invisibility or a helmet: a ghost's death drops only its helmet block, its hits on
 * players deal BlockDamage, and the static material field, written on spawn and on each hit, names
 * the block in the player's death message.
 */
package com.ValviNix.HavocAngryBlock;

import java.util.ArrayList;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EventManager implements Listener{

    static Plugin plugin = AngryBlock.getPlugin(AngryBlock.class);
    static AngryBlock instance = AngryBlock.getInstance();

    /**
     * Helmet type of the zombie most recently spawned or hitting a player, shared by all events;
     * the last write wins when onDeath reads it.
     */
    static Material material;

    /**
     * Numbers 1 to PercentChance, rebuilt on each block break.
     */
    static ArrayList<Integer> nums = new ArrayList<>();

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event){
        // Clearing first matters because getChance only appends, so the list would otherwise grow
        // on every break.
        nums.clear();
        getChance();
        Block b = event.getBlock();
        Random rnd = new Random();
        // The block turns into a ghost when this roll is one of the numbers 1 to PercentChance,
        // so PercentChance 50 gives 50%, 0 never triggers and 100 or more always does.
        int roll = rnd.nextInt(100) + 1;
        String set = AngryBlock.getBlockSet();

        if (set.equalsIgnoreCase("all")) {
            if (nums.contains(roll)) {
                // With a ghost, the block's item comes back only from its helmet when it dies.
                event.setDropItems(!spawnGhostBlock(b));
            }
        } else if(set.equalsIgnoreCase("mimic")){
            // Mimic mode applies only to chests, trapped chests and ender chests.
            if (nums.contains(roll) && (b.getType() == Material.CHEST || b.getType() == Material.TRAPPED_CHEST || b.getType() == Material.ENDER_CHEST)) {
                event.setDropItems(!spawnGhostBlock(b));
            }
        }else if(set.equalsIgnoreCase("custom")){
            // Custom mode applies only to materials flagged true under BlockList.
            if(AngryBlock.enabledBlock(b.getType()) && nums.contains(roll)){
                event.setDropItems(!spawnGhostBlock(b));
            }
        }
        else{
            // Any other BlockSet value is rewritten to all in the saved config and logged; this
            // break spawns nothing, later breaks use all.
            AngryBlock.setBlockSet("all");
            Bukkit.getLogger().info(AngryBlock.getPrefix() + "invalid BlockSet, setting to default of: "+ ChatColor.GREEN + "ALL");
        }
    }

    //Replace the zombie loot with the block it was wearing
    @EventHandler
    public void onGhostDeath(EntityDeathEvent event) {
        // Any invisible zombie counts as a ghost here, whether or not spawnGhostBlock made it.
        if(event.getEntity() instanceof Zombie && event.getEntity().hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            event.getDrops().clear();
            Material mat = event.getEntity().getEquipment().getHelmet().getType();
            // A zombie without a helmet block drops nothing, since its normal loot was already
            // cleared.
            if (mat != Material.AIR) {
                event.getEntity().getWorld().dropItemNaturally(event.getEntity().getLocation(), new ItemStack(mat, 1));
            }
        }
    }

    /**
     * Appends 1 to PercentChance, e.g. 3 gives 1, 2, 3; a value of 0 or below appends nothing, so
     * no roll matches.
     */
    private ArrayList<Integer> getChance(){
        int chance = AngryBlock.getChance();
        for(int i = 0; i < chance; i++){
            nums.add(i + 1);
        }
        return nums;
    }

    public boolean spawnGhostBlock(Block b){

        Material m = b.getType();
        World w = b.getWorld();
        Location l = b.getLocation();

        Location aboveBlock = new Location(b.getWorld(), b.getX(), b.getY() + 1, b.getZ());

        // With air above, a ghost always spawns; otherwise only hard mode spawns one, and false
        // tells the caller to keep the normal drop.
        if(aboveBlock.getBlock().getType() == Material.AIR) {
            Zombie ghost = (Zombie) w.spawnEntity(l, EntityType.ZOMBIE);
            ghost.setBaby(true);
            ghost.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 9));
            ghost.getEquipment().setHelmet(new ItemStack(m, 1));
            material = ghost.getEquipment().getHelmet().getType();
            // Max health is set before current health because Bukkit rejects a health value above
            // the current maximum.
            ghost.setMaxHealth(AngryBlock.getBlockHealth());
            ghost.setHealth(AngryBlock.getBlockHealth());
        } else{
            if(AngryBlock.getHardMode()){
                Zombie ghost = (Zombie) w.spawnEntity(l, EntityType.ZOMBIE);
                ghost.setBaby(true);
                ghost.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 9));
                ghost.getEquipment().setHelmet(new ItemStack(m, 1));

                material = ghost.getEquipment().getHelmet().getType();

                ghost.setMaxHealth(AngryBlock.getBlockHealth());
                ghost.setHealth(AngryBlock.getBlockHealth());
            } else{
                return false;
            }
        }
        return true;
    }


    @EventHandler
    public void setDamager(EntityDamageByEntityEvent event){
        //save for later name set
        if(event.getEntity() instanceof Player && event.getDamager() instanceof Zombie) {
            Zombie z = (Zombie) event.getDamager();
            material = z.getEquipment().getHelmet().getType();
        }
    }

    @EventHandler
    public void onGhostBlockHit(EntityDamageByEntityEvent event) {
        if(event.getEntity() instanceof Player && event.getDamager() instanceof Zombie){
            Zombie z = (Zombie)event.getDamager();
            //check if zombie is a block
            if(z.getEquipment().getHelmet().getType() != Material.AIR) {
                event.setDamage(AngryBlock.getBlockDamage());
            }
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event){
        // Only the vanilla zombie kill message is rewritten; a recorded STONE gives "<name> was
        // slain by a stone block".
        if(event.getDeathMessage().contains("was slain by Zombie") && material != Material.AIR){
                String msg = event.getEntity().getDisplayName() + " was slain by a " + material.toString().toLowerCase() + " block";
                event.setDeathMessage(msg);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Only ops are told the current BlockSet on join.
        if(event.getPlayer().isOp()){
            event.getPlayer().sendMessage(AngryBlock.getPrefix()+ "The BlockSet is currently set to: " + ChatColor.GREEN + AngryBlock.getBlockSet().toUpperCase());
        }
    }

}
