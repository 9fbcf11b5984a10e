// Stand-in for the shrunk name of a component manager, as AppUtils2.castToComponent names it.
package nc;

public interface ComponentContainer {
    Object getComponent();
}
