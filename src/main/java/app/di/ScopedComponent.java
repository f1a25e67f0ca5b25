package app.di;

/**
 * Base for ViewModelComponent; it declares no members of its own.
 */
public abstract class ScopedComponent implements x8.a_2.a_3, x8.c_2.c_3, A8.a_2 {
}
