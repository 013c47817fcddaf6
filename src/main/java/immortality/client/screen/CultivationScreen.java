/*
 * Builds all its lines once, in the constructor, from one data snapshot, then draws them in a
 * fixed column. A click is mapped back to a line by its height. Only the techniques kind fills the
 * id list that clicks use, so clicks on any other kind fall through to the default handling.
 */
package immortality.client.screen;

import immortality.cultivation.CultivationData;
import immortality.cultivation.ResearchDefinition;
import immortality.cultivation.ResearchRegistry;
import immortality.cultivation.state.CultivatorState;
import immortality.cultivation.state.CultivatorStateResolver;
import immortality.network.TechniqueActionPayload;
import immortality.technique.TechniqueDefinition;
import immortality.technique.TechniqueRegistry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The cultivation screens the sync payload opens, by kind ("manual", "techniques", "effects" or
 * "research"): the part of the synced data the kind names, as lines of text. Clicking a
 * technique's line selects it.
 */
@Environment(EnvType.CLIENT)
public class CultivationScreen extends class_437 {
    /**
     * Layout in screen pixels: the title is drawn at y=16, and lines at 40, 52, 64 and so on.
     */
    private static final int LEFT = 20;
    private static final int TOP = 40;
    private static final int LINE_HEIGHT = 12;

    /**
     * Public so the sync receiver can rebuild an open screen with the same kind.
     */
    public final String kind;
    private final List<class_2561> lines = new ArrayList<>();
    // The technique of each line of the technique screen, in order.
    private final List<String> techniqueIds = new ArrayList<>();

    public CultivationScreen(String kind, CultivationData data) {
        // The title key is built from the kind, so "manual" reads gui.immortality.manual.title.
        super(class_2561.method_43471("gui.immortality." + kind + ".title"));
        this.kind = kind;
        // A kind that matches no case adds no lines and ends up with only the empty line.
        switch (kind) {
            case "manual" -> {
                lines.add(class_2561.method_43469("gui.immortality.manual.current",
                    data.manual().titleComponent(), data.manual().maxStage().displayName()));
                lines.add(class_2561.method_43469("gui.immortality.manual.stage",
                    data.stage().displayName(), data.currentQi(), data.maxQi()));
            }
            case "techniques" -> {
                for (String id : data.techniques()) {
                    TechniqueDefinition technique = TechniqueRegistry.get(id);
                    // The selected marker reflects the data at construction and changes only when
                    // a new sync rebuilds the screen.
                    String key = id.equals(data.selectedTechnique()) ? "selected" : "entry";
                    lines.add(class_2561.method_43469("gui.immortality.techniques." + key, technique.titleComponent(), technique.qiCost()));
                    // Ids are added in step with lines and no other line comes first, so line i
                    // and techniqueIds i name the same technique.
                    techniqueIds.add(id);
                }
            }
            case "effects" -> {
                // What the stage's cultivator state grants, and the body constitution.
                CultivatorState state = CultivatorStateResolver.resolve(data);
                if (state.canFly()) {
                    // The speed is shown with one decimal in the default locale's format, so 1.25
                    // reads "1.3".
                    lines.add(class_2561.method_43469("gui.immortality.effects.flight", String.format("%.1f", state.getFlightSpeedMultiplier())));
                }
                if (state.isImmuneToPoisonAndWither()) {
                    lines.add(class_2561.method_43471("gui.immortality.effects.poison_immunity"));
                }
                if (state.isImmuneToFallDamage()) {
                    lines.add(class_2561.method_43471("gui.immortality.effects.fall_immunity"));
                }
                if (data.body() != null) {
                    lines.add(class_2561.method_43469("gui.immortality.effects.body", data.body().displayNameComponent()));
                }
            }
            case "research" -> {
                // Each research, in registry order, gives exactly one line. It reads as done if
                // already researched, or ready if no aspect is missing. Otherwise it names the
                // aspect that missingAspect reports.
                for (ResearchDefinition research : ResearchRegistry.all()) {
                    String missing = ResearchRegistry.missingAspect(research, data.insights());
                    lines.add(data.researches().contains(research.id())
                        ? class_2561.method_43469("gui.immortality.research.done", research.titleComponent())
                        : missing == null
                            ? class_2561.method_43469("gui.immortality.research.ready", research.titleComponent())
                            : class_2561.method_43469("gui.immortality.research.missing", research.titleComponent(),
                                ResearchRegistry.aspect(missing).titleComponent()));
                }
            }
        }
        // Every kind thus shows at least one line. On a techniques screen with no techniques, this
        // line has no id, so clicking it does nothing.
        if (lines.isEmpty()) {
            lines.add(class_2561.method_43471("gui.immortality." + kind + ".empty"));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The title sits two line heights above the first line, at 40 - 24 = 16, in opaque white
        // with no shadow.
        context.method_51439(this.field_22793, this.field_22785, LEFT, TOP - 2 * LINE_HEIGHT, 0xFFFFFFFF, false);
        for (int i = 0; i < lines.size(); i++) {
            context.method_51439(this.field_22793, lines.get(i), LEFT, TOP + i * LINE_HEIGHT, 0xFFFFFFFF, false);
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        int line = (int) Math.floor((click.comp_4799() - TOP) / LINE_HEIGHT);
        // This one check rejects clicks above the list, clicks below the last technique, and any
        // click on a kind with no ids.
        if (line >= 0 && line < techniqueIds.size()) {
            // Only the request is sent; the screen's lines stay as they are until a sync rebuilds
            // it.
            ClientPlayNetworking.send(new TechniqueActionPayload("set", techniqueIds.get(line)));
            return true;
        }
        // Clicks outside the technique lines go to the default screen handling.
        return super.method_25402(click, doubled);
    }
}
