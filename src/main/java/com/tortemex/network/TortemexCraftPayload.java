package com.tortemex.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

/**
 * Craft request payload.
 * @param recipeId  the RecipeDisplayId of the recipe to craft
 * @param quantity  number of craft operations requested
 * @param maxOut    whether to craft as many as possible
 */
public record TortemexCraftPayload(RecipeDisplayId recipeId, int quantity, boolean maxOut)
    implements CustomPacketPayload {

    /**
     * Both sides match this payload by the id tortemex:craft, so renaming it breaks that pairing.
     */
    public static final Type<TortemexCraftPayload> TYPE =
        new Type<>(Identifier.fromNamespaceAndPath("tortemex", "craft"));

    /**
     * Fields are written and read in this order, so reordering them changes the wire format on
     * both sides. Quantity is a VarInt: one byte for 0 to 127.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TortemexCraftPayload> STREAM_CODEC =
        StreamCodec.composite(
            RecipeDisplayId.STREAM_CODEC, TortemexCraftPayload::recipeId,
            ByteBufCodecs.VAR_INT,         TortemexCraftPayload::quantity,
            ByteBufCodecs.BOOL,            TortemexCraftPayload::maxOut,
            TortemexCraftPayload::new
        );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
