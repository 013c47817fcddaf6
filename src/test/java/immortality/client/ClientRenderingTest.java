package immortality.client;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.block.entity.JadePedestalBlockEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10042;
import net.minecraft.class_10442;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_5601;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_827;
import net.minecraft.class_897;
import org.junit.jupiter.api.Test;

@SuppressWarnings({"unchecked", "rawtypes"})
class ClientRenderingTest {
    @Test
    void everyEntityRendererIsBuiltFromItsLayerAndAnimatesItsModelFromTheState() {
        ConsoleHost.start();
        // A part of each model that moves with the walk or the age.
        Map<class_1299<?>, String> parts = Map.of(Immortality.TRIBULATION_LORD, "right_arm", Immortality.SPIRIT_BEAST, "right_hind_leg",
            Immortality.IMMORTAL_REMNANT_SOUL, "right_arm", Immortality.JADE_AUTOMATON, "left_leg", Immortality.VOID_BEAST, "right_leg",
            Immortality.CORRUPTED_TRIBULATION_SPIRIT, "right_wing", Immortality.FLAME_SALAMANDER, "left_front_leg", Immortality.FROST_FOX, "left_hind_leg");
        parts.forEach((type, name) -> {
            List<class_630> baked = new ArrayList<>();
            class_897 renderer = EntityRendererRegistry.FACTORIES.get(type).create(new class_5617.class_5618() {
                @Override
                public class_630 method_32167(class_5601 layer) {
                    baked.add(super.method_32167(layer));
                    return baked.get(baked.size() - 1);
                }
            });
            class_630 part = baked.get(0).method_32086(name);
            class_10042 state = (class_10042) renderer.method_55269();
            renderer.method_3936(state, new class_4587(), null, null);
            float still = part.field_3654 + part.field_3674;
            state.field_53450 = 1;
            state.field_53451 = 1;
            state.field_53328 = 5;
            renderer.method_3936(state, new class_4587(), null, null);
            assertNotEquals(still, part.field_3654 + part.field_3674, type.toString());
        });
    }

    @Test
    void pedestalItemFloatsAndAnEmptyPedestalShowsNothing() {
        ConsoleHost host = ConsoleHost.start();
        host.run("setblock 1 64 0 immortality:jade_pedestal");
        JadePedestalBlockEntity pedestal = (JadePedestalBlockEntity) host.overworld().method_8321(new class_2338(1, 64, 0));
        class_827 renderer = class_5616.field_27752.get(Immortality.JADE_PEDESTAL_ENTITY).create(new class_5614.class_5615(new class_10442()));
        FloatingItemRenderState state = (FloatingItemRenderState) renderer.method_74335();
        renderer.method_74331(pedestal, state, 0.5F, null, null);
        assertTrue(state.itemState.method_65606());
        host.run("item replace entity @s weapon.mainhand with immortality:infused_talisman_paper");
        host.run("useon 1 64 0");
        host.tick(3);
        renderer.method_74331(pedestal, state, 0.5F, null, null);
        assertFalse(state.itemState.method_65606());
        assertEquals(host.overworld().method_75260() + 0.5F, state.age);
        renderer.method_3569(state, new class_4587(), null, null);
    }
}
