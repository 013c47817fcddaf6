package immortality.item.decorator;

/**
 * Vigor modifier. It only raises the bonus max health total.
 */
public class VigorInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public VigorInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public double getBonusMaxHealth() {
        // Grant +4 maximum health points (2 hearts) scaling linearly with level
        return super.getBonusMaxHealth() + (4.0 * level);
    }
}
