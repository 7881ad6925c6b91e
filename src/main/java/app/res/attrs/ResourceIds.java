/*
 * Supplies a fixed table of public static final values with no behavior of its own: first a long
 * run of scalar int constants holding small numbers, then int arrays holding much larger numbers.
 * No field reads another, and the class declares no methods or constructors, so nothing here ties
 * a scalar to any array; any such pairing lives in the code that reads these fields. The scalars
 * are literals fixed at compile time. Each array is created once, when the class is initialized,
 * and is then shared by every reader. No calls need to happen in any order; reading a field is the
 * only way to use the class.
 */
package app.res.attrs;

/**
 * Declared abstract with no constructor of its own, so `new ResourceIds()` does not compile and
 * every field is reached through the class name. The implicit constructor still lets a subclass
 * exist, but a subclass would only inherit these same static fields.
 */
public abstract class ResourceIds {
    /**
     * Each scalar here is a compile-time constant (a static final int set from a literal), so
     * javac copies its value into every class that uses it. Reading one does not trigger
     * initialization of this class. After editing a value, recompile all callers, because
     * already-compiled callers keep the old number.
     */
    public static final int A0 = 3;

    /**
     * The "1" series climbs by one per letter from A1 = 26 to L1 = 37, then continues M1 = 39
     * through N1 = 40 and O1 = 41; R1 restarts at 0. A value therefore cannot be worked out from a
     * neighbouring name; always read the literal.
     */
    public static final int A1 = 26;

    /**
     * A hex literal here equals the same decimal number (0x00000001 is 1); the notation has no
     * other effect. From A to L the paired "3" constant is one more than the "2" constant (A2 = 1,
     * A3 = 2; L2 = 12, L3 = 13).
     */
    public static final int A2 = 0x00000001;

    public static final int A3 = 0x00000002;

    public static final int A4 = 7;

    public static final int A5 = 8;

    public static final int A6 = 5;

    public static final int A7 = 10;

    /**
     * Lowercase a8 = 20 through z8 = 45 and uppercase A8 = 46 through P8 = 61 form one unbroken
     * run, one per letter. The run then jumps to Q8 = 64 and continues to Z8 = 73.
     */
    public static final int A8 = 46;

    public static final int B0 = 4;

    public static final int B1 = 27;

    public static final int B2 = 0x00000002;

    public static final int B3 = 0x00000003;

    public static final int B4 = 8;

    public static final int B5 = 9;

    public static final int B6 = 6;

    /**
     * The "7" series steps by two here: A7 = 10, B7 = 12, C7 = 14. Further on, E7 and G7 are both
     * 0 and H7 = 1, so the step and the starting point both change partway through.
     */
    public static final int B7 = 12;

    public static final int B8 = 47;

    public static final int C0 = 5;

    public static final int C1 = 28;

    public static final int C2 = 0x00000003;

    public static final int C3 = 0x00000004;

    public static final int C4 = 9;

    public static final int C5 = 10;

    public static final int C6 = 7;

    public static final int C7 = 14;

    public static final int C8 = 48;

    public static final int D0 = 6;

    public static final int D1 = 29;

    public static final int D2 = 0x00000004;

    public static final int D3 = 0x00000005;

    public static final int D4 = 10;

    public static final int D5 = 11;

    public static final int D6 = 8;

    public static final int D8 = 49;

    public static final int E0 = 7;

    public static final int E1 = 30;

    public static final int E2 = 0x00000005;

    public static final int E3 = 0x00000006;

    public static final int E5 = 12;

    public static final int E6 = 9;

    /**
     * E7 and G7 hold the same value, 0, but as two separate literals; editing one leaves the other
     * unchanged. From H7 = 1 the series rises by one per letter to Z7 = 19.
     */
    public static final int E7 = 0;

    public static final int E8 = 50;

    public static final int F0 = 8;

    public static final int F1 = 31;

    public static final int F2 = 0x00000006;

    public static final int F3 = 0x00000007;

    public static final int F5 = 13;

    public static final int F8 = 51;

    /**
     * The single-letter scalars count up one per letter from G = 0 to Z = 19; in lowercase, l = 0
     * through t = 8 and w = 0 through y = 2. Other single letters (A to F, a to k, u, v, z) are
     * arrays, not ints, so neither a name's length nor its case shows its type.
     */
    public static final int G = 0;

    public static final int G0 = 9;

    public static final int G1 = 32;

    public static final int G2 = 0x00000007;

    public static final int G3 = 0x00000008;

    public static final int G5 = 14;

    public static final int G7 = 0;

    public static final int G8 = 52;

    public static final int H = 1;

    public static final int H0 = 10;

    public static final int H1 = 33;

    public static final int H2 = 0x00000008;

    public static final int H3 = 0x00000009;

    /**
     * H4 = 0, I4 = 1, then K4 = 0, L4 = 1, and later O4 = 0, P4 = 1, Q4 = 2: the "4" series
     * restarts at zero several times, so equal numbers under different names are common and carry
     * no link in this code.
     */
    public static final int H4 = 0;

    public static final int H5 = 15;

    public static final int H7 = 1;

    public static final int H8 = 53;

    public static final int I = 2;

    public static final int I0 = 11;

    public static final int I1 = 34;

    public static final int I2 = 0x00000009;

    public static final int I3 = 0x0000000a;

    public static final int I4 = 1;

    public static final int I7 = 2;

    public static final int I8 = 54;

    public static final int J = 3;

    public static final int J0 = 12;

    public static final int J1 = 35;

    public static final int J2 = 0x0000000a;

    public static final int J3 = 0x0000000b;

    public static final int J7 = 3;

    public static final int J8 = 55;

    public static final int K = 4;

    public static final int K0 = 13;

    public static final int K1 = 36;

    public static final int K2 = 0x0000000b;

    public static final int K3 = 0x0000000c;

    public static final int K4 = 0;

    public static final int K7 = 4;

    public static final int K8 = 56;

    public static final int L = 5;

    public static final int L0 = 14;

    public static final int L1 = 37;

    public static final int L2 = 0x0000000c;

    public static final int L3 = 0x0000000d;

    public static final int L4 = 1;

    public static final int L7 = 5;

    public static final int L8 = 57;

    public static final int M = 6;

    public static final int M0 = 15;

    public static final int M1 = 39;

    /**
     * From M onward the "2"/"3" pairing changes: M2 = 15 with M3 = 14, and N2 = 16 with N3 = 15.
     * Code that assumed X3 = X2 + 1 from the earlier pairs would be off here, so each value must
     * be taken from its own literal.
     */
    public static final int M2 = 0x0000000f;

    public static final int M3 = 0x0000000e;

    public static final int M7 = 6;

    public static final int M8 = 58;

    public static final int N = 7;

    public static final int N0 = 16;

    public static final int N1 = 40;

    public static final int N2 = 0x00000010;

    public static final int N3 = 0x0000000f;

    public static final int N7 = 7;

    public static final int N8 = 59;

    public static final int O = 8;

    public static final int O0 = 17;

    public static final int O1 = 41;

    public static final int O3 = 0x00000010;

    public static final int O4 = 0;

    public static final int O6 = 0;

    public static final int O7 = 8;

    public static final int O8 = 60;

    public static final int P = 9;

    public static final int P0 = 18;

    /**
     * P2 = 0 and U2 = 0, while V2 = 1 and W2 = 2 climb again. As elsewhere, the number comes only
     * from each literal and not from its position in the alphabet.
     */
    public static final int P2 = 0;

    public static final int P3 = 0x00000013;

    public static final int P4 = 1;

    public static final int P6 = 1;

    public static final int P7 = 9;

    public static final int P8 = 61;

    public static final int Q = 10;

    public static final int Q0 = 19;

    public static final int Q3 = 0x00000014;

    public static final int Q4 = 2;

    /**
     * Q5, U5 and X5 all equal 0 as independent literals; Y4 = 1 and Z4 = 2 then pick up the "4"
     * series again from its latest restart.
     */
    public static final int Q5 = 0;

    public static final int Q6 = 2;

    public static final int Q7 = 10;

    public static final int Q8 = 64;

    public static final int R = 11;

    public static final int R0 = 20;

    /**
     * The "1" series restarts three times among the capitals: R1 = 0, S1 = 1, T1 = 2; V1 = 0, W1 =
     * 1; Y1 = 0, Z1 = 1. The lowercase run then climbs from b1 = 0 and c1 = 1 to d1 = 3 through z1
     * = 25.
     */
    public static final int R1 = 0;

    public static final int R3 = 0x00000015;

    public static final int R6 = 3;

    public static final int R7 = 11;

    public static final int R8 = 65;

    public static final int S = 12;

    public static final int S0 = 21;

    public static final int S1 = 1;

    public static final int S4 = 0;

    public static final int S6 = 4;

    public static final int S7 = 12;

    public static final int S8 = 66;

    public static final int T = 13;

    public static final int T0 = 23;

    public static final int T1 = 2;

    public static final int T3 = 0;

    public static final int T4 = 1;

    public static final int T6 = 5;

    public static final int T7 = 13;

    public static final int T8 = 67;

    public static final int U = 14;

    public static final int U2 = 0;

    public static final int U3 = 1;

    public static final int U4 = 2;

    public static final int U5 = 0;

    public static final int U6 = 6;

    public static final int U7 = 14;

    public static final int U8 = 68;

    public static final int V = 15;

    public static final int V1 = 0;

    public static final int V2 = 0x00000001;

    public static final int V3 = 0x00000002;

    public static final int V6 = 7;

    public static final int V7 = 15;

    public static final int V8 = 69;

    public static final int W = 16;

    public static final int W1 = 1;

    public static final int W2 = 0x00000002;

    public static final int W3 = 0x00000003;

    public static final int W6 = 8;

    public static final int W7 = 16;

    public static final int W8 = 70;

    public static final int X = 17;

    public static final int X4 = 0;

    public static final int X5 = 0;

    public static final int X6 = 9;

    public static final int X7 = 17;

    public static final int X8 = 71;

    public static final int Y = 18;

    public static final int Y0 = 0;

    public static final int Y1 = 0;

    public static final int Y3 = 0x00000001;

    public static final int Y4 = 1;

    public static final int Y6 = 10;

    public static final int Y7 = 18;

    public static final int Y8 = 72;

    public static final int Z = 19;

    public static final int Z1 = 1;

    public static final int Z3 = 0x00000002;

    public static final int Z4 = 2;

    public static final int Z6 = 11;

    public static final int Z7 = 19;

    public static final int Z8 = 73;

    /**
     * Lowercase "0" constants start at a0 = 20 and rise to g0 = 26, then restart at i0 = 1 through
     * q0 = 9, again at t0 = 0 through v0 = 2, and once more at x0 = 0 through z0 = 2.
     */
    public static final int a0 = 20;

    public static final int a2 = 0x00000002;

    public static final int a4 = 3;

    public static final int a5 = 3;

    public static final int a7 = 12;

    public static final int a8 = 20;

    public static final int b0 = 21;

    public static final int b1 = 0;

    public static final int b4 = 4;

    public static final int b5 = 4;

    public static final int b6 = 0;

    public static final int b7 = 13;

    public static final int b8 = 21;

    public static final int b9 = 0;

    public static final int c0 = 22;

    public static final int c1 = 1;

    public static final int c4 = 5;

    public static final int c6 = 1;

    public static final int c7 = 14;

    public static final int c8 = 22;

    public static final int c9 = 1;

    public static final int d0 = 23;

    public static final int d1 = 3;

    public static final int d4 = 7;

    /**
     * Hex and decimal literals are mixed in this run (b6 = 0, c6 = 1, d6 = 0x2 up to k6 = 0x9,
     * with g6 = 5 written in decimal); they are all plain ints, and the notation has no effect on
     * the value.
     */
    public static final int d6 = 0x00000002;

    public static final int d7 = 15;

    public static final int d8 = 23;

    public static final int d9 = 2;

    public static final int e0 = 24;

    public static final int e1 = 4;

    public static final int e4 = 8;

    public static final int e6 = 0x00000003;

    public static final int e7 = 16;

    public static final int e8 = 24;

    public static final int f0 = 25;

    public static final int f1 = 5;

    public static final int f4 = 9;

    public static final int f6 = 0x00000004;

    public static final int f7 = 17;

    public static final int f8 = 25;

    public static final int g0 = 26;

    public static final int g1 = 6;

    public static final int g4 = 10;

    public static final int g6 = 5;

    public static final int g7 = 18;

    public static final int g8 = 26;

    public static final int h1 = 7;

    public static final int h6 = 0x00000006;

    public static final int h7 = 19;

    public static final int h8 = 27;

    public static final int i0 = 1;

    public static final int i1 = 8;

    public static final int i4 = 0;

    public static final int i6 = 0x00000007;

    public static final int i7 = 20;

    public static final int i8 = 28;

    public static final int j0 = 2;

    public static final int j1 = 9;

    public static final int j4 = 1;

    public static final int j6 = 0x00000008;

    public static final int j7 = 21;

    public static final int j8 = 29;

    public static final int k0 = 3;

    public static final int k1 = 10;

    public static final int k4 = 2;

    public static final int k6 = 0x00000009;

    public static final int k7 = 22;

    public static final int k8 = 30;

    public static final int l = 0;

    public static final int l0 = 4;

    public static final int l1 = 11;

    public static final int l4 = 3;

    public static final int l7 = 23;

    public static final int l8 = 31;

    public static final int m = 1;

    public static final int m0 = 5;

    public static final int m1 = 12;

    public static final int m4 = 4;

    public static final int m5 = 0;

    public static final int m7 = 24;

    public static final int m8 = 32;

    public static final int n = 2;

    public static final int n0 = 6;

    public static final int n1 = 13;

    public static final int n4 = 5;

    public static final int n5 = 1;

    public static final int n6 = 2;

    public static final int n7 = 25;

    public static final int n8 = 33;

    public static final int o = 3;

    public static final int o0 = 7;

    public static final int o1 = 14;

    public static final int o4 = 6;

    public static final int o5 = 2;

    public static final int o6 = 3;

    public static final int o7 = 26;

    public static final int o8 = 34;

    public static final int p = 4;

    public static final int p0 = 8;

    public static final int p1 = 15;

    public static final int p2 = 0;

    public static final int p4 = 7;

    public static final int p5 = 3;

    public static final int p6 = 4;

    public static final int p8 = 35;

    public static final int q = 5;

    public static final int q0 = 9;

    public static final int q1 = 16;

    public static final int q2 = 0x00000002;

    public static final int q3 = 0;

    public static final int q4 = 8;

    public static final int q5 = 4;

    public static final int q6 = 5;

    public static final int q7 = 0;

    public static final int q8 = 36;

    public static final int r = 6;

    public static final int r1 = 17;

    public static final int r2 = 0x00000003;

    public static final int r3 = 0x00000001;

    public static final int r4 = 9;

    public static final int r6 = 6;

    public static final int r7 = 1;

    public static final int r8 = 37;

    public static final int s = 7;

    public static final int s1 = 18;

    public static final int s2 = 0x00000004;

    public static final int s3 = 0x00000002;

    public static final int s5 = 0;

    public static final int s7 = 2;

    public static final int s8 = 38;

    public static final int t = 8;

    public static final int t0 = 0;

    public static final int t1 = 19;

    public static final int t2 = 0x00000005;

    public static final int t3 = 0x00000003;

    public static final int t5 = 1;

    public static final int t7 = 3;

    public static final int t8 = 39;

    public static final int u0 = 1;

    public static final int u1 = 20;

    public static final int u2 = 0x00000006;

    public static final int u3 = 0x00000004;

    public static final int u4 = 0;

    public static final int u5 = 2;

    public static final int u7 = 4;

    public static final int u8 = 40;

    public static final int v0 = 2;

    public static final int v1 = 21;

    public static final int v3 = 0x00000005;

    public static final int v4 = 1;

    public static final int v5 = 3;

    public static final int v6 = 0;

    public static final int v7 = 5;

    public static final int v8 = 41;

    public static final int w = 0;

    public static final int w1 = 22;

    public static final int w2 = 0;

    public static final int w3 = 0x00000006;

    public static final int w4 = 2;

    public static final int w5 = 4;

    public static final int w6 = 1;

    public static final int w7 = 6;

    public static final int w8 = 42;

    public static final int x = 1;

    public static final int x0 = 0;

    public static final int x1 = 23;

    public static final int x2 = 1;

    public static final int x4 = 3;

    public static final int x5 = 5;

    public static final int x6 = 2;

    public static final int x7 = 7;

    public static final int x8 = 43;

    public static final int y = 2;

    public static final int y0 = 1;

    public static final int y1 = 24;

    public static final int y3 = 0;

    public static final int y4 = 4;

    public static final int y5 = 6;

    public static final int y6 = 3;

    public static final int y7 = 8;

    public static final int y8 = 44;

    public static final int z0 = 2;

    public static final int z1 = 25;

    public static final int z2 = 0;

    public static final int z3 = 0x00000001;

    public static final int z4 = 6;

    public static final int z5 = 7;

    public static final int z6 = 4;

    public static final int z7 = 9;

    public static final int z8 = 45;

    /**
     * From here on, every field is an int array. Only the reference is final: any code that can
     * see a field can overwrite its elements, and because one array object is shared per field,
     * such a write is seen by every reader. This one has 29 elements (valid indices 0 to 28),
     * listed in ascending order.
     */
    public static final int[] a = { 2130903123, 2130903130, 2130903131, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903589, 2130903620, 2130903621, 2130903658, 2130903800, 2130903808, 2130903814, 2130903815, 2130903819, 2130903839, 2130903864, 2130904010, 2130904171, 2130904245, 2130904265, 2130904266, 2130904428, 2130904432, 2130904576, 2130904590 };

    /**
     * Single-element array; the same value, 16842931, is also the first element of J5, k2 and k3.
     */
    public static final int[] b = { 16842931 };

    /**
     * Single-element array; its value, 16843071, is also the first element of W0 and appears
     * inside several of the larger arrays.
     */
    public static final int[] c = { 16843071 };

    /**
     * Zero-length array: a loop over it runs no iterations, and reading index 0 throws
     * ArrayIndexOutOfBoundsException. Field z is another zero-length array, but a separate object.
     */
    public static final int[] d = { };

    /**
     * Six elements. Five of them (2130903123, 2130903130, 2130903800, 2130904432, 2130904590) also
     * occur in array a; 2130903456 does not.
     */
    public static final int[] e = { 2130903123, 2130903130, 2130903456, 2130903800, 2130904432, 2130904590 };

    public static final int[] f = { 2130903691, 2130903846 };

    /**
     * Eight elements: one value in the smaller range, followed by seven in the larger range, in
     * ascending order.
     */
    public static final int[] g = { 16842994, 2130903207, 2130903210, 2130903999, 2130904000, 2130904166, 2130904364, 2130904372 };

    /**
     * Holds the same six values, in the same order, as H6, but each initializer creates its own
     * array, so writing into one does not change the other.
     */
    public static final int[] h = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * Two elements; the second, 16843161, is also the first element of j and the only element of
     * I6.
     */
    public static final int[] i = { 16842960, 16843161 };

    public static final int[] j = { 16843161, 16843849, 16843850, 16843851 };

    /**
     * Nine elements: three in the smaller range, then six in the larger range, ascending.
     */
    public static final int[] k = { 16842964, 16843919, 16844096, 2130903658, 2130903692, 2130903988, 2130903989, 2130903990, 2130904418 };

    public static final int[] u = { 2130904409, 2130904410, 2130904414, 2130904415 };

    public static final int[] v = { 2130903983, 2130903984, 2130903985 };

    public static final int[] z = { };

    /**
     * A and B each hold four elements: one value in the smaller range followed by three larger
     * ones.
     */
    public static final int[] A = { 16843033, 2130904396, 2130904573, 2130904574 };

    public static final int[] B = { 16843074, 2130904567, 2130904568, 2130904569 };

    /**
     * Seven elements, all in the smaller range. Its first value, 16842804, also starts D, R4, Y5,
     * Z5, a1, a9 and f9.
     */
    public static final int[] C = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * 22 elements in ascending order: one small value, then 21 larger ones, including the runs
     * 2130903116–2130903120 and 2130903636–2130903644.
     */
    public static final int[] D = { 16842804, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903636, 2130903637, 2130903638, 2130903639, 2130903641, 2130903642, 2130903643, 2130903644, 2130903662, 2130903726, 2130903764, 2130903774, 2130903895, 2130903992, 2130904482, 2130904537 };

    /**
     * The longest list in the class. Two small values come first, then the larger ones, all in
     * strictly ascending order; position in the array is the only index a reader has, so inserting
     * or removing an element shifts every later position.
     */
    public static final int[] E = { 16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903081, 2130903085, 2130903086, 2130903087, 2130903088, 2130903114, 2130903180, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903212, 2130903213, 2130903402, 2130903413, 2130903469, 2130903470, 2130903471, 2130903473, 2130903474, 2130903475, 2130903476, 2130903501, 2130903503, 2130903525, 2130903558, 2130903611, 2130903616, 2130903617, 2130903626, 2130903631, 2130903649, 2130903650, 2130903654, 2130903655, 2130903657, 2130903814, 2130903833, 2130903995, 2130903996, 2130903997, 2130903998, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904203, 2130904204, 2130904205, 2130904244, 2130904246, 2130904273, 2130904275, 2130904276, 2130904277, 2130904306, 2130904311, 2130904313, 2130904314, 2130904383, 2130904384, 2130904444, 2130904505, 2130904507, 2130904508, 2130904509, 2130904511, 2130904512, 2130904513, 2130904514, 2130904525, 2130904526, 2130904593, 2130904594, 2130904596, 2130904597, 2130904639, 2130904654, 2130904655, 2130904656, 2130904657, 2130904658, 2130904659, 2130904660, 2130904661, 2130904662, 2130904663 };

    public static final int[] F = { 2130903112, 2130903124, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903816, 2130903817, 2130903894, 2130904092, 2130904098, 2130904179, 2130904181, 2130904637, 2130904638 };

    /**
     * Ten elements: 16843065 followed by nine larger values, ascending.
     */
    public static final int[] h0 = { 16843065, 2130903805, 2130903840, 2130903845, 2130904110, 2130904352, 2130904354, 2130904605, 2130904608, 2130904615 };

    /**
     * 17 elements, all in the larger range, with the consecutive run 2130903710–2130903716 in the
     * middle.
     */
    public static final int[] r0 = { 2130903083, 2130903132, 2130903658, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903809, 2130904104, 2130904170, 2130904195, 2130904197, 2130904198, 2130904287 };

    public static final int[] s0 = { 16843072, 2130903533, 2130903858, 2130904318, 2130904326 };

    /**
     * Begins with the same five values as m6 (16843039, 16843040, 16843840, 2130903132,
     * 2130903166); the two arrays differ after that point.
     */
    public static final int[] w0 = { 16843039, 16843040, 16843840, 2130903132, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903172, 2130903173, 2130903174, 2130903175, 2130903782, 2130904039, 2130904040, 2130904041, 2130904195, 2130904197, 2130904198, 2130904202, 2130904318, 2130904326, 2130904351 };

    /**
     * Single-element array, as are N5, P5, V5, W5, J6, L6, D7, n2, O2 and l9.
     */
    public static final int[] U0 = { 2130903095 };

    public static final int[] V0 = { 2130904272, 2130904349 };

    public static final int[] W0 = { 16843071, 16843072, 2130903216, 2130903217, 2130903218, 2130903220, 2130903221, 2130903222, 2130903549, 2130903550, 2130903552, 2130903553, 2130903555 };

    public static final int[] X0 = { 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234 };

    public static final int[] Z0 = { 16843016, 2130903399, 2130903400, 2130903401 };

    /**
     * Like many arrays here, this one contains both 2130904318 and 2130904326 next to each other;
     * J4 holds exactly that pair and nothing else.
     */
    public static final int[] a1 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903405, 2130903406, 2130903410, 2130903411, 2130903414, 2130903415, 2130903416, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903429, 2130903430, 2130903431, 2130903433, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903676, 2130903806, 2130903820, 2130903825, 2130904290, 2130904318, 2130904326, 2130904360, 2130904527, 2130904542 };

    public static final int[] P1 = { 2130903404, 2130903425, 2130903426, 2130903427, 2130904315, 2130904373, 2130904375 };

    public static final int[] Q1 = { 2130903841, 2130903843, 2130903844 };

    public static final int[] U1 = { 2130903445, 2130903448 };

    public static final int[] X1 = { 2130903446, 2130904070, 2130904316 };

    public static final int[] b2 = { 2130903460, 2130903461, 2130903462, 2130903556, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903709, 2130903776, 2130904097, 2130904300, 2130904302, 2130904419, 2130904576, 2130904578, 2130904579, 2130904586, 2130904589, 2130904592 };

    public static final int[] c2 = { 2130903906, 2130903907 };

    public static final int[] d2 = { 16843173, 16843551, 16844359, 2130903096, 2130903890 };

    public static final int[] e2 = { 16843015, 2130903204, 2130903214, 2130903215 };

    /**
     * Ascending, with small values first. It shares its first thirteen elements with i2; after
     * 16843072, i2 has 16843189 and 16843190, which this array does not.
     */
    public static final int[] f2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903161, 2130903162, 2130903163, 2130903397, 2130903538, 2130903539, 2130903635, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903796, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903958, 2130903959, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903973, 2130903987, 2130904160, 2130904161, 2130904211, 2130904231, 2130904237, 2130904267, 2130904268, 2130904269, 2130904618, 2130904620, 2130904622, 2130904644 };

    /**
     * Also begins with 16842948, as do f2, i2, i3 and T5, but its second element (16842965)
     * differs, so the arrays split immediately after the first value.
     */
    public static final int[] g2 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903161, 2130903162, 2130903163, 2130903397, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903535, 2130903538, 2130903539, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903796, 2130903899, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903958, 2130903959, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903973, 2130903978, 2130903987 };

    public static final int[] h2 = { 2130903541, 2130904236 };

    public static final int[] i2 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903161, 2130903162, 2130903163, 2130903397, 2130903534, 2130903538, 2130903539, 2130903609, 2130903635, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903796, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903953, 2130903954, 2130903955, 2130903956, 2130903958, 2130903959, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903973, 2130903987, 2130904160, 2130904161, 2130904211, 2130904231, 2130904237, 2130904269, 2130904407, 2130904620, 2130904622 };

    public static final int[] j2 = { 2130903889, 2130904417 };

    public static final int[] k2 = { 16842931, 2130903903, 2130903904, 2130903905, 2130903957, 2130903971, 2130903972 };

    public static final int[] l2 = { 2130903111, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903590, 2130903591, 2130903592, 2130904106 };

    public static final int[] m2 = { 2130903109, 2130903110, 2130903160, 2130903468, 2130903640, 2130903781, 2130904382, 2130904548 };

    public static final int[] n2 = { 2130903658 };

    public static final int[] o2 = { 2130903459, 2130903658, 2130903702, 2130903703, 2130903806, 2130904360, 2130904365 };

    public static final int[] v2 = { 2130903164, 2130903165 };

    public static final int[] y2 = { 16842766, 2130903132, 2130903133, 2130903179, 2130903658, 2130903676, 2130903717, 2130903718, 2130903806, 2130903818, 2130904095, 2130904263, 2130904290, 2130904318, 2130904326, 2130904360, 2130904631 };

    /**
     * Its only element, 2130903164, is also the first element of v2.
     */
    public static final int[] O2 = { 2130903164 };

    public static final int[] Q2 = { 2130903875, 2130903993 };

    public static final int[] R2 = { 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772 };

    public static final int[] S2 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903763, 2130903773, 2130903774, 2130903775, 2130904627 };

    public static final int[] T2 = { 16843017, 16843264, 2130903778 };

    /**
     * Three elements; Y2 holds the same values minus the middle one, 16842960.
     */
    public static final int[] X2 = { 16842755, 16842960, 16842961 };

    public static final int[] Y2 = { 16842755, 16842961 };

    public static final int[] Z2 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] a3 = { 16843173, 16844052 };

    public static final int[] b3 = { 2130903098, 2130903176, 2130903198, 2130903557, 2130903578, 2130903834, 2130903835, 2130903836, 2130903837, 2130904193, 2130904292, 2130904293, 2130904297, 2130904646 };

    public static final int[] c3 = { 2130904039, 2130904040, 2130904041, 2130904195, 2130904197, 2130904198, 2130904200, 2130904202 };

    /**
     * 19 elements, ascending, with ten consecutive small values 16843551–16843560 near the start.
     */
    public static final int[] d3 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903582, 2130903780, 2130904160, 2130904162, 2130904618, 2130904620, 2130904622 };

    /**
     * 21 elements. The first sixteen match g3 exactly; this array then ends with
     * 2130904648–2130904652, whereas g3 ends with 2130904647–2130904651.
     */
    public static final int[] e3 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903582, 2130903780, 2130904160, 2130904162, 2130904620, 2130904622, 2130904648, 2130904649, 2130904650, 2130904651, 2130904652 };

    public static final int[] f3 = { 2130903582, 2130903635, 2130903780, 2130903887, 2130904162, 2130904211, 2130904213, 2130904214, 2130904215, 2130904216, 2130904376, 2130904620 };

    public static final int[] g3 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903582, 2130903780, 2130904160, 2130904162, 2130904620, 2130904622, 2130904647, 2130904648, 2130904649, 2130904650, 2130904651 };

    public static final int[] h3 = { 2130903780, 2130904162, 2130904163, 2130904164, 2130904182, 2130904184, 2130904185, 2130904624, 2130904625, 2130904626, 2130904641, 2130904642, 2130904643 };

    public static final int[] i3 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903161, 2130903162, 2130903163, 2130903397, 2130903538, 2130903539, 2130903796, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903955, 2130903956, 2130903958, 2130903959, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903973, 2130903987, 2130904093, 2130904100, 2130904109, 2130904113 };

    public static final int[] j3 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903621, 2130903629, 2130904102, 2130904358 };

    public static final int[] k3 = { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] l3 = { 2130903838, 2130903842, 2130904614 };

    public static final int[] m3 = { 16843436, 16843437 };

    public static final int[] n3 = { 2130903125, 2130903126, 2130903127, 2130903128, 2130903132 };

    public static final int[] o3 = { 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904047 };

    public static final int[] p3 = { 16843296, 16843916, 2130903648, 2130904368, 2130904369, 2130904370, 2130904371 };

    public static final int[] x3 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903132, 2130903133, 2130903566, 2130903658, 2130903819, 2130903821, 2130903822, 2130903823, 2130903826, 2130903827, 2130904290, 2130904318, 2130904326, 2130904420, 2130904421, 2130904591 };

    public static final int[] S3 = { 16842766, 2130903403, 2130904315, 2130904375 };

    public static final int[] X3 = { 16843277, 2130903132, 2130903595, 2130903596, 2130903597, 2130903598, 2130904177, 2130904274, 2130904668, 2130904669, 2130904670 };

    public static final int[] h4 = { 16843191, 16843192, 16843193, 16843194, 2130903856, 2130903868, 2130903869, 2130903876, 2130903877, 2130903882 };

    public static final int[] s4 = { 16843237, 2130903219, 2130903405, 2130903407, 2130903408, 2130903409, 2130903410, 2130904290, 2130904318, 2130904326, 2130904411, 2130904420, 2130904421 };

    public static final int[] t4 = { 16843015, 2130903204, 2130903206, 2130903208, 2130903209, 2130903214, 2130903235, 2130903412, 2130903680, 2130903687, 2130904634 };

    /**
     * E4, G4 and J4 each hold two values; G4 ends with 2130904634, which is also the only element
     * of L6.
     */
    public static final int[] E4 = { 2130904412, 2130904413 };

    public static final int[] F4 = { 2130903622, 2130903627, 2130903628, 2130903630, 2130903896 };

    public static final int[] G4 = { 2130903214, 2130904634 };

    public static final int[] J4 = { 2130904318, 2130904326 };

    public static final int[] M4 = { 2130904552, 2130904553, 2130904554, 2130904555, 2130904609, 2130904610, 2130904611 };

    public static final int[] N4 = { 16843958, 16844159, 2130903992 };

    public static final int[] R4 = { 16842804, 16844159, 2130903992 };

    public static final int[] V4 = { 2130903132, 2130903447, 2130903888 };

    public static final int[] W4 = { 2130904011, 2130904013, 2130904170, 2130904429, 2130904577 };

    public static final int[] c5 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    public static final int[] d5 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903097, 2130903542, 2130903826, 2130903827, 2130904180, 2130904353, 2130904599 };

    public static final int[] e5 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904262, 2130904422 };

    public static final int[] f5 = { 2130904114, 2130904115, 2130904116, 2130904117, 2130904118, 2130904119 };

    public static final int[] g5 = { 2130903100, 2130903103, 2130903635, 2130904159, 2130904161, 2130904211, 2130904267, 2130904268, 2130904269, 2130904620 };

    public static final int[] h5 = { 2130904183, 2130904186 };

    public static final int[] i5 = { 2130903106, 2130903579, 2130903899, 2130904120, 2130904160, 2130904361 };

    public static final int[] j5 = { 2130903599, 2130903900 };

    public static final int[] k5 = { 2130904479, 2130904480, 2130904481 };

    public static final int[] l5 = { 16843093, 16843097, 16843173, 2130904038, 2130904318 };

    public static final int[] r5 = { 2130903079, 2130903132, 2130903658, 2130903854, 2130903855, 2130903860, 2130903861, 2130903865, 2130903866, 2130903867, 2130903879, 2130903880, 2130903881, 2130903882, 2130903893, 2130904103 };

    public static final int[] I5 = { 2130903799, 2130903863, 2130904105, 2130904195, 2130904200, 2130904202, 2130904318, 2130904326 };

    public static final int[] J5 = { 16842931, 16842964, 16842973, 16843039, 2130903182, 2130903627, 2130903628, 2130903646, 2130903658, 2130903799, 2130903855, 2130903857, 2130903859, 2130903860, 2130903861, 2130903862, 2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874, 2130903878, 2130903880, 2130903882, 2130903883, 2130904103, 2130904318, 2130904326, 2130904423, 2130904424, 2130904425, 2130904426, 2130904600 };

    public static final int[] K5 = { 2130903444, 2130904477 };

    /**
     * 19 elements, all in the larger range, including the run 2130904391–2130904395.
     */
    public static final int[] L5 = { 2130903113, 2130903632, 2130903633, 2130903634, 2130903991, 2130904089, 2130904099, 2130904165, 2130904175, 2130904188, 2130904291, 2130904391, 2130904392, 2130904393, 2130904394, 2130904395, 2130904601, 2130904602, 2130904603 };

    public static final int[] M5 = { 16843126, 16843465, 2130904192 };

    public static final int[] N5 = { 2130904408 };

    public static final int[] O5 = { 16842972, 16843551, 2130903945, 2130904160, 2130904644 };

    public static final int[] P5 = { 2130904070 };

    public static final int[] R5 = { 2130904111, 2130904636 };

    public static final int[] S5 = { 2130904194, 2130904201 };

    public static final int[] T5 = { 16842948, 16842987, 16842993, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903901, 2130904289, 2130904381, 2130904397 };

    public static final int[] V5 = { 2130903848 };

    public static final int[] W5 = { 2130903171 };

    public static final int[] Y5 = { 16842804, 16843087, 16843088, 2130903132, 2130903600, 2130903603, 2130903658, 2130903777, 2130903807, 2130904170, 2130904420, 2130904421, 2130904575 };

    public static final int[] Z5 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903101, 2130903102, 2130903115, 2130903122, 2130903132, 2130903449, 2130903532, 2130903602, 2130903783, 2130903799, 2130903807, 2130903828, 2130903898, 2130904270, 2130904271, 2130904303, 2130904304, 2130904305, 2130904427, 2130904436, 2130904633, 2130904645 };

    public static final int[] a6 = { 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571 };

    public static final int[] l6 = { 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130904318, 2130904326, 2130904420, 2130904421 };

    public static final int[] m6 = { 16843039, 16843040, 16843840, 2130903132, 2130903166, 2130903560, 2130904318, 2130904326 };

    public static final int[] s6 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903797, 2130903798, 2130903891, 2130903892, 2130904112, 2130904549, 2130904550, 2130904551, 2130904556, 2130904557, 2130904558, 2130904562, 2130904563, 2130904564, 2130904565, 2130904566, 2130904570, 2130904571, 2130904572, 2130904605, 2130904606, 2130904607, 2130904612, 2130904613, 2130904614 };

    public static final int[] t6 = { 2130904378, 2130904379, 2130904380 };

    public static final int[] u6 = { 16843039, 2130903077, 2130903104, 2130903129, 2130903132, 2130903133, 2130903658, 2130904090, 2130904318, 2130904326 };

    public static final int[] F6 = { 16842930, 16843126, 16843131, 16843362, 2130904245 };

    public static final int[] G6 = { 16842960, 2130903540 };

    /**
     * Same six values as h; it is a separate object, so the two can drift apart if either is
     * written at run time.
     */
    public static final int[] H6 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] I6 = { 16843161 };

    public static final int[] J6 = { 2130903604 };

    public static final int[] K6 = { 16843044, 16843045, 16843074, 2130904363, 2130904390, 2130904440, 2130904441, 2130904445, 2130904559, 2130904560, 2130904561, 2130904604, 2130904616, 2130904617 };

    public static final int[] L6 = { 2130904634 };

    public static final int[] M6 = { 16842754, 16842994, 16843087 };

    /**
     * 27 elements, all in the larger range: 2130904448 through 2130904469 without gaps, then
     * 2130904471, 2130904472, 2130904474, 2130904475 and 2130904476.
     */
    public static final int[] N6 = { 2130904448, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458, 2130904459, 2130904460, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904468, 2130904469, 2130904471, 2130904472, 2130904474, 2130904475, 2130904476 };

    public static final int[] p7 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903764, 2130903774, 2130904482, 2130904537 };

    public static final int[] D7 = { 2130904532 };

    /**
     * Long ascending list: seven small values first, then larger ones, including the pair
     * 2130904318 and 2130904326 seen in many other arrays.
     */
    public static final int[] F7 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903580, 2130903581, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903688, 2130903689, 2130903693, 2130903801, 2130903802, 2130903803, 2130903804, 2130903810, 2130903811, 2130903812, 2130903813, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904233, 2130904234, 2130904235, 2130904259, 2130904260, 2130904261, 2130904318, 2130904326, 2130904400, 2130904401, 2130904402, 2130904403, 2130904404, 2130904405, 2130904406, 2130904433, 2130904434, 2130904435 };

    public static final int[] a9 = { 16842804, 2130903674, 2130903675 };

    /**
     * 30 elements, ascending; 2130903543–2130903548 also occur as a run in array a.
     */
    public static final int[] e9 = { 16842927, 16843072, 2130903205, 2130903457, 2130903458, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130904010, 2130904012, 2130904091, 2130904103, 2130904168, 2130904169, 2130904245, 2130904428, 2130904430, 2130904431, 2130904576, 2130904580, 2130904581, 2130904582, 2130904583, 2130904584, 2130904585, 2130904587, 2130904588 };

    public static final int[] f9 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903132, 2130904359 };

    public static final int[] g9 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904618 };

    public static final int[] h9 = { 16842960, 2130903121, 2130903536, 2130903537, 2130903652, 2130903900, 2130904157, 2130904211, 2130904398, 2130904619, 2130904621 };

    public static final int[] i9 = { 2130903540, 2130904283, 2130904284, 2130904285, 2130904286 };

    public static final int[] j9 = { 16842752, 16842970, 2130904196, 2130904199, 2130904547 };

    public static final int[] k9 = { 16842964, 2130903132, 2130903133 };

    /**
     * Single element 16842948, the same value that begins f2, g2, i2, i3 and T5.
     */
    public static final int[] l9 = { 16842948 };

    /**
     * Three small values, the last field in the class; since the class is final in none of its
     * parts except its fields, new fields can be appended without affecting the values above.
     */
    public static final int[] m9 = { 16842960, 16842994, 16842995 };
}
