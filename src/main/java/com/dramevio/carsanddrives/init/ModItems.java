/*
 * Declares every item of the "carsanddrives" namespace as lazy registry entries. Most placeable
 * vehicles are CarItem instances tied to a ModEntities entity type. Jeep color variants share one
 * entity type and differ by an extra string. Crafting parts are plain Item instances, and the
 * wrench is a damageable PipeWrenchItem. Nothing exists until register binds the register to the
 * mod event bus; after that, other classes such as ModCreativeModeTabs read the items through the
 * holders' get().
 */
package com.dramevio.carsanddrives.init;

import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.item.CarItem;
import com.dramevio.carsanddrives.item.PipeWrenchItem;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * The Items form of the deferred register passes each factory below a fresh Item.Properties,
     * so every lambda builds its item from properties that belong to that entry alone.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("carsanddrives");

    // Registering the Car
    public static final DeferredHolder<Item, Item> CAR = ITEMS.registerItem("car", (props) -> new CarItem(props, ModEntities.CAR));
    /**
     * Each car item gets its own entity type holder, so placing it spawns that distinct entity
     * rather than a recolored one.
     */
    public static final DeferredHolder<Item, Item> BLUE_CAR = ITEMS.registerItem("blue_car", (props) -> new CarItem(props, ModEntities.BLUE_CAR));
    public static final DeferredHolder<Item, Item> YELLOW_CAR = ITEMS.registerItem("yellow_car", (props) -> new CarItem(props, ModEntities.YELLOW_CAR));
    public static final DeferredHolder<Item, Item> OLD_CAR = ITEMS.registerItem("oldcar", (props) -> new CarItem(props, ModEntities.OLD_CAR));
    public static final DeferredHolder<Item, Item> JEEP = ITEMS.registerItem("jeep", (props) -> new CarItem(props, ModEntities.JEEP));
    /**
     * Colored jeeps reuse the ModEntities.JEEP type and add a third argument equal to their own
     * registry name, which is all that tells them apart from the plain jeep and from each other.
     */
    public static final DeferredHolder<Item, Item> BLUE_JEEP = ITEMS.registerItem("blue_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "blue_jeep"));
    public static final DeferredHolder<Item, Item> RED_JEEP = ITEMS.registerItem("red_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "red_jeep"));
    public static final DeferredHolder<Item, Item> ORANGE_JEEP = ITEMS.registerItem("orange_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "orange_jeep"));
    public static final DeferredHolder<Item, Item> GREEN_JEEP = ITEMS.registerItem("green_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "green_jeep"));
    public static final DeferredHolder<Item, Item> CIAN_JEEP = ITEMS.registerItem("cian_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "cian_jeep"));
    public static final DeferredHolder<Item, Item> YELLOW_JEEP = ITEMS.registerItem("yellow_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "yellow_jeep"));
    public static final DeferredHolder<Item, Item> PURPLE_JEEP = ITEMS.registerItem("purple_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "purple_jeep"));
    public static final DeferredHolder<Item, Item> WHITE_JEEP = ITEMS.registerItem("white_jeep", (props) -> new CarItem(props, ModEntities.JEEP, "white_jeep"));
    public static final DeferredHolder<Item, Item> TRUCK = ITEMS.registerItem("truck", (props) -> new CarItem(props, ModEntities.TRUCK));
    public static final DeferredHolder<Item, Item> VAN = ITEMS.registerItem("van", (props) -> new CarItem(props, ModEntities.VAN));
    public static final DeferredHolder<Item, Item> FERFARI = ITEMS.registerItem("ferfari", (props) -> new CarItem(props, ModEntities.FERFARI));
    public static final DeferredHolder<Item, Item> MINECEDES = ITEMS.registerItem("minecedes", (props) -> new CarItem(props, ModEntities.MINECEDES));
    public static final DeferredHolder<Item, Item> OLD_RACE_CAR = ITEMS.registerItem("oldracecar", (props) -> new CarItem(props, ModEntities.OLD_RACE_CAR));
    /**
     * Registry paths may start with a digit, so "313" is a valid name even though a Java field
     * cannot be.
     */
    public static final DeferredHolder<Item, Item> CAR_313 = ITEMS.registerItem("313", (props) -> new CarItem(props, ModEntities.CAR_313));
    /**
     * An anonymous CarItem subclass that adds one gray literal tooltip line; it does not call
     * super, so no tooltip lines from a superclass are added.
     */
    public static final DeferredHolder<Item, Item> aackertscar = ITEMS.registerItem("patroncar", (props) -> new CarItem(props, ModEntities.aackertscar) {
        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context,
                                    TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
            tooltipAdder.accept(Component.literal("Donator Car").withStyle(ChatFormatting.GRAY));
        }
    });

    // Car Crafting
    public static final DeferredHolder<Item, Item> REDINGOT = ITEMS.registerItem("redingot",
        props -> new Item(props));
    /**
     * Parts are plain items with default properties: they stack and have no use behaviour of their
     * own.
     */
    public static final DeferredHolder<Item, Item> CARCABIN = ITEMS.registerItem("carcabin",
        props -> new Item(props));
    public static final DeferredHolder<Item, Item> TRUCKCABIN = ITEMS.registerItem("truckcabin",
        props -> new Item(props));
    public static final DeferredHolder<Item, Item> MOTORV6 = ITEMS.registerItem("motorv6",
        props -> new Item(props));
    public static final DeferredHolder<Item, Item> MOTOR = ITEMS.registerItem("motor",
        props -> new Item(props));
    /**
     * Empty anonymous subclasses, so these entries act exactly like a plain Item.
     */
    public static final DeferredHolder<Item, Item> IRONSTICK = ITEMS.registerItem("ironstick",
        props -> new Item(props) {});
    public static final DeferredHolder<Item, Item> SIGNPLATE = ITEMS.registerItem("signplate",
        props -> new Item(props) {});
    public static final DeferredHolder<Item, Item> WHEEL = ITEMS.registerItem("wheel",
        props -> new Item(props));
    /**
     * durability sets the maximum damage to 131 and limits the stack size to one, so each wrench
     * wears out on its own.
     */
    public static final DeferredHolder<Item, Item> PIPE_WRENCH = ITEMS.registerItem("pipe_wrench",
        props -> new PipeWrenchItem(props.durability(131)));

    // Motorcycle
    public static final DeferredHolder<Item, Item> MOTO_WHEEL = ITEMS.registerItem("moto_wheel",
        props -> new Item(props));
    public static final DeferredHolder<Item, Item> DIRTBIKE_ENGINE = ITEMS.registerItem("dirtbike_engine",
        props -> new Item(props));
    public static final DeferredHolder<Item, Item> DIRTBIKE_FRAME = ITEMS.registerItem("dirtbike_frame",
        props -> new Item(props));
    /**
     * Dirtbikes reuse CarItem; only the entity type passed in marks them as bikes.
     */
    public static final DeferredHolder<Item, Item> BLUE_DIRTBIKE = ITEMS.registerItem("blue_dirtbike",
        props -> new CarItem(props, ModEntities.BLUE_DIRTBIKE));
    public static final DeferredHolder<Item, Item> RED_DIRTBIKE = ITEMS.registerItem("red_dirtbike",
        props -> new CarItem(props, ModEntities.RED_DIRTBIKE));
    public static final DeferredHolder<Item, Item> GREEN_DIRTBIKE = ITEMS.registerItem("green_dirtbike",
        props -> new CarItem(props, ModEntities.GREEN_DIRTBIKE));
    public static final DeferredHolder<Item, Item> GOLD_DIRTBIKE = ITEMS.registerItem("gold_dirtbike",
        props -> new CarItem(props, ModEntities.GOLD_DIRTBIKE));
    public static final DeferredHolder<Item, Item> PURPLE_DIRTBIKE = ITEMS.registerItem("purple_dirtbike",
        props -> new CarItem(props, ModEntities.PURPLE_DIRTBIKE));


    /**
     * Must be called once with the mod event bus before registration events fire; each holder's
     * get() fails until then.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
