package app.di;

/**
 * Base for activity components; MainActivitySubcomponent extends it to inject MainActivity.
 */
public abstract class ComponentBase implements MainActivityInjector, w8.a_2, w8.e_2, A8.a_2 {

}
