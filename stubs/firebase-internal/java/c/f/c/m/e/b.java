// Stand-in for an obfuscated Firebase-internal callback whose real type can't be identified: the one
// member the project calls.
package c.f.c.m.e;

public interface b {
    void b(String message);
}
