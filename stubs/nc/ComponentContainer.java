// Stand-in for the shrunk name of a component manager, as AndroidUtils.castToComponent names it.
package nc;

public interface ComponentContainer {
    Object getComponent();
}
