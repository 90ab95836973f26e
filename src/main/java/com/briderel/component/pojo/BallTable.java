package com.briderel.component.pojo;
// SKELETON (part 3a, being written)
public class BallTable {
}
