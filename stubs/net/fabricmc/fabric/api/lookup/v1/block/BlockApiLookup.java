// Stand-in for the Fabric API's BlockApiLookup: a provider per block entity type; find answers with
// the provider of the block entity at a position.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;

import org.jetbrains.annotations.Nullable;

public interface BlockApiLookup<A, C> {
    /** Host side: a new, empty lookup. */
    static <A, C> BlockApiLookup<A, C> create() {
        Map<class_2591<?>, BiFunction<class_2586, C, A>> providers = new HashMap<>();
        return new BlockApiLookup<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type) {
                providers.put(type, (BiFunction<class_2586, C, A>) provider);
            }

            @Override
            public @Nullable A find(class_1937 world, class_2338 pos, C context) {
                class_2586 blockEntity = world.method_8321(pos);
                BiFunction<class_2586, C, A> provider = blockEntity == null ? null : providers.get(blockEntity.method_11017());
                return provider == null ? null : provider.apply(blockEntity, context);
            }
        };
    }

    <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> type);

    @Nullable
    A find(class_1937 world, class_2338 pos, C context);
}
