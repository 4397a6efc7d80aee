/*
 * Makes the inventory screen draw and accept an extra slot at the SLOT_X/SLOT_Y offsets. After the
 * background renders, a frame is drawn there, switching to a filled texture while menu slot
 * MENU_SLOT_ID holds an item. Clicks within the slot's area are reported as inside the panel. Both
 * hooks share the left and top helpers, so the frame and the hit area stay aligned.
 */
package dev.zaldetor.mixin.client;

import dev.zaldetor.ZaldeTor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InventoryScreen.class, remap = false)
public abstract class InventoryScreenMixin {

    private static final ResourceLocation ZALDETOR_SLOT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(ZaldeTor.MOD_ID, "textures/gui/elytra_slot.png");
    private static final ResourceLocation ZALDETOR_SLOT_FILLED_TEXTURE =
            ResourceLocation.fromNamespaceAndPath(ZaldeTor.MOD_ID, "textures/gui/elytra_slot_filled.png");

    /**
     * The panel's left edge, which moves right while the recipe book is open.
     */
    private static int zaldetor$left(InventoryScreen screen) {
        return screen.getGuiLeft();
    }

    /**
     * Centres the 166-px-tall panel.
     */
    private static int zaldetor$top(InventoryScreen screen) {
        // With a screen height of 240 this gives (240 - 166) / 2 = 37; integer division drops the
        // half pixel on odd differences.
        return (screen.height - 166) / 2;
    }

    @Inject(method = "renderBg", at = @At("TAIL"))
    private void zaldetor$renderSlotBackground(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY, CallbackInfo ci) {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        // 22x22 frame drawn around the 18x18 slot left of the inventory panel
        int x = zaldetor$left(screen) + ZaldeTor.SLOT_X + ZaldeTor.FRAME_OFFSET_X;
        int y = zaldetor$top(screen) + ZaldeTor.SLOT_Y + ZaldeTor.FRAME_OFFSET_Y;
        // The size check runs first so get() is never called past the end of the slot list; a
        // shorter list just draws the empty frame.
        boolean occupied = screen.getMenu().slots.size() > ZaldeTor.MENU_SLOT_ID
                && screen.getMenu().slots.get(ZaldeTor.MENU_SLOT_ID).hasItem();
        ResourceLocation texture = occupied ? ZALDETOR_SLOT_FILLED_TEXTURE : ZALDETOR_SLOT_TEXTURE;
        // Draws the whole 22x22 texture from its top-left corner at 1:1 scale, since region and
        // texture sizes match.
        guiGraphics.blit(texture, x, y, 0.0F, 0.0F, 22, 22, 22, 22);
    }

    @Inject(method = "hasClickedOutside", at = @At("HEAD"), cancellable = true)
    private void zaldetor$treatCustomSlotAsInside(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton, CallbackInfoReturnable<Boolean> cir) {
        InventoryScreen screen = (InventoryScreen) (Object) this;
        int slotLeft = zaldetor$left(screen) + ZaldeTor.SLOT_X;
        int slotTop = zaldetor$top(screen) + ZaldeTor.SLOT_Y;
        // Half-open bounds: slotLeft + 17.9 hits, slotLeft + 18 does not; the frame offsets are
        // left out, so only the 18x18 slot counts.
        if (mouseX >= slotLeft && mouseX < slotLeft + 18 && mouseY >= slotTop && mouseY < slotTop + 18) {
            // Setting a return value cancels the original method, while clicks elsewhere fall
            // through to its own check.
            cir.setReturnValue(false);
        }
    }
}
