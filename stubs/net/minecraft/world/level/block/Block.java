// Stand-in for Minecraft: a block type, owner of its states.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_IMMEDIATE = 8;
    public static final int UPDATE_MOVE_BY_PISTON = 64;
    public static final int UPDATE_ALL = 3;

    // Every block state of every block, numbered in the order they were made.
    private static final List<BlockState> STATES_BY_ID = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS_BY_STATE = new IdentityHashMap<>();

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;
    private final String descriptionId;
    private @Nullable Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(Block::defaultBlockState, BlockState::new);
        synchronized (STATES_BY_ID) {
            for (BlockState state : stateDefinition.getPossibleStates()) {
                IDS_BY_STATE.put(state, STATES_BY_ID.size());
                STATES_BY_ID.add(state);
            }
        }
        registerDefaultState(stateDefinition.any());
        this.descriptionId = "block." + id.identifier().getNamespace() + "." + id.identifier().getPath().replace('/', '.');
    }

    /** Makes a shape from coordinates in sixteenths of a block. */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.box(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    public static int getId(@Nullable BlockState state) {
        if (state == null) {
            return 0;
        }
        synchronized (STATES_BY_ID) {
            Integer id = IDS_BY_STATE.get(state);
            // A state that is not registered gives -1 in this stub, unlike Minecraft, where an
            // unknown state gives 0 just as null does.
            return id == null ? -1 : id;
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /** Shows the break effect (PARTICLES_DESTROY_BLOCK) before the player removes the block. */
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Only the break particles are sent here; Minecraft's playerWillDestroy also sends a
        // block-destroy game event and angers nearby piglins when the block is guarded by them.
        level.levelEvent(player, LevelEvent.PARTICLES_DESTROY_BLOCK, pos, getId(state));
        return state;
    }

    /** Called after a player has broken the block. */
    public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public Item asItem() {
        if (item == null) {
            item = Item.byBlock(this);
        }
        return item;
    }

    @Override
    public String toString() {
        return "Block{" + id.identifier() + "}";
    }
}
