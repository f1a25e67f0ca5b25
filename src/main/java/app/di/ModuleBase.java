package app.di;

/**
 * Base of ViewModelMap, which supplies the key-to-provider map and b().
 */
public abstract class ModuleBase implements w8.c_2.d_2, A8.a_2 {

}
