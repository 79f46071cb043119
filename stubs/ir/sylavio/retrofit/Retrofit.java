// Stand-in for the app's network client library, which no registry serves: the project only
// constructs it.
package ir.sylavio.retrofit;

public class Retrofit {
}
