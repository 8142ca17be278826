package app.di3;

public interface ScopedProvider extends h5.a_2 {
}
