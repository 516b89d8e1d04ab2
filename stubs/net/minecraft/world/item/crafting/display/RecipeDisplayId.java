// Stand-in for Minecraft's recipe display id: an index into the server's recipes.
package net.minecraft.world.item.crafting.display;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record RecipeDisplayId(int index) {
    public static final StreamCodec<RegistryFriendlyByteBuf, RecipeDisplayId> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public RecipeDisplayId decode(RegistryFriendlyByteBuf buf) {
            return new RecipeDisplayId(ByteBufCodecs.VAR_INT.decode(buf));
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, RecipeDisplayId id) {
            ByteBufCodecs.VAR_INT.encode(buf, id.index());
        }
    };
}
