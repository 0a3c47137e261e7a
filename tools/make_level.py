#!/usr/bin/env python3
"""Writes src/main/assets/level.rd, the 40 Challenge levels (Quick Play draws from the same file).

Run from the repository root: python3 tools/make_level.py  (same output every run).

Format (read by RunnerManager.loadLevel; little-endian as runner.util.Util.read reads it):
  u8 joint flag (0), u16 shape count, per shape: u8 class index (Customize: 2 image, 5 rectangle,
  10-16 custom) + u16 id, string user data (u8 length + chars), u8 visible, u8 collidable
  (+ u16 width, u16 height for a rectangle);
  u16 level count, u32 byte size of each level, then per level: u16 placement count and per
  placement i32 x, i32 y, u16 shape id, u16 placement id, string user data, sorted by x.
Coordinates are in the 320x240 layout that RunnerManager scales by Constant.port()'s percent
(x2 on the 800x480 hres screen): the ground top is y 200 (PLATFORM_Y), the horse's lane y 210
(HORSE_Y_POS). Ground widths come from the path/h PNGs; enemy heights from the .GT sprites.
"""
import random
import struct

ASSETS = 'src/main/assets/'
GROUND, LANE = 200, 210


def png_size(name):
    """Width and height of an image in layout units (half the hres pixels)."""
    with open(ASSETS + name + '.png', 'rb') as f:
        return [v // 2 for v in struct.unpack('>II', f.read(24)[16:24])]


# ground tiles: user data -> shape id (ids of Constant.BG_USED_SHAPES, painted behind the rest)
TILES = {'path_0': 0, 'path_2': 1, 'path_a': 2, 'path_b': 24, 'h1': 37, 'h2': 40}
GAP_W, GAP_H = 50, 40
# (class index, id, user data, visible, collidable): images, then custom classes (Customize)
SHAPES = [(2, i, k, 1, 0) for k, i in TILES.items()] + [
    (2, 9, 'h5', 1, 1), (2, 30, 'speed_icon', 1, 1), (2, 31, 'shild_icon', 1, 1),
    (2, 32, 'gun_icon', 1, 1), (2, 33, 'heart', 1, 1), (2, 34, 'tropy_icon', 1, 1), (2, 35, 'end', 1, 1),
    (10, 10, '', 1, 1), (11, 11, '', 1, 1), (12, 18, '', 1, 1), (13, 13, '', 1, 1),
    (14, 21, '', 1, 1), (15, 15, '', 1, 0), (16, 27, '', 1, 1)]
# obstacle -> (shape id, y, extra room before it, level it starts at). The h5 hurdle, stones and
# bison stand on the lane (stones and bison on their y); the thrower's top is at y. Stones and bison
# run left, so they get room to drift; a barrier's bar (hurdle.GT frame 13) hangs at
# the rider, who jumps it alone; eagles fly at the rider; a horseman (not collidable) rides
# beside the horse and throws at the rider, and while he or a barrier is ahead the horse can't
# jump, so both get a clear stretch before them.
KINDS = {'hurdle': (9, LANE - png_size('h5')[1], 0, 1), 'gap': (25, GROUND, 0, 1), 'stone': (10, LANE, 150, 3),
         'bison': (11, LANE, 140, 5), 'barrier': (18, 148, 100, 7), 'eagle': (21, 150, 80, 9),
         'thrower': (13, 167, 0, 12), 'horsemen': (15, 160, 100, 15)}
PICKUP_Y, HIGH_Y, COIN_Y = 175, 125, 175


def string(s):
    return bytes([len(s)]) + s.encode()


def level(n, rnd):
    """Placements (x, y, shape id) of level n (1-based)."""
    out, gaps = [], []
    trophies = 1 if n <= 5 else 2 if n <= 10 else 3 if n < 20 else 4 if n <= 25 else 5
    items = ['coins'] * (2 if n == 1 else 10) + ['tropy_icon'] * trophies
    items += ['speed_icon'] * (n >= 2) + ['shild_icon'] * (n >= 4) + ['heart'] * (n >= 3 and n % 2)
    rnd.shuffle(items)
    if n >= 9:
        items.insert(0, 'gun_icon')
    kinds = [k for k, v in KINDS.items() if v[3] <= n]
    obstacles = ['hurdle', 'gap', 'hurdle'] if n == 1 else [rnd.choice(kinds) for _ in range(2 + n * 3 // 4)]
    newest = max(kinds, key=lambda k: KINDS[k][3])
    if newest not in obstacles:
        obstacles[len(obstacles) // 2] = newest
    slots = obstacles[:]
    for i, item in enumerate(items):
        slots.insert(round(i * len(slots) / len(items)), item)
    spacing = max(340, 520 - 5 * n)  # a horse jump covers 212 (17 frames of 25 px)
    x = 450
    for slot in slots:
        if slot in KINDS:
            sid, y, room, _ = KINDS[slot]
            x += room
            if slot == 'gap':
                w = rnd.choice((50, 60, 70, 80)) if n > 1 else 50
                gaps.append((x, x + w))
                for gx in list(range(x, x + w - GAP_W, GAP_W)) + [x + w - GAP_W]:
                    out.append((gx, y, sid))
                x += w
            else:
                out.append((x, y, sid))
            x += spacing + rnd.randrange(80)
        elif slot == 'coins':
            y = HIGH_Y if n >= 4 and rnd.random() < 0.3 else COIN_Y
            out += [(x + 25 * i, y, 27) for i in range(5)]
            x += 250
        else:
            high = slot != 'gun_icon' and n >= 6 and rnd.random() < 0.4
            out.append((x, HIGH_Y if high else PICKUP_Y, SHAPE_IDS[slot]))
            x += 150
    out.append((x + 200, LANE - png_size('end')[1], 35))
    ground(out, gaps, x + 800, rnd)
    return sorted(out, key=lambda p: p[0])


def ground(out, gaps, end, rnd):
    """Lays tiles from 0 to end, leaving the gaps open; a segment's last tile may overlap."""
    start = 0
    for a, b in gaps + [(end, end)]:
        while start < a:
            fits = [t for t in TILES if WIDTH[t] <= a - start] or [min(TILES, key=WIDTH.get)]
            tile = rnd.choice(sorted(fits, key=WIDTH.get)[-3:])
            out.append((min(start, a - WIDTH[tile]), GROUND, TILES[tile]))
            start += WIDTH[tile]
        start = b


WIDTH = {t: png_size(t)[0] for t in TILES}
SHAPE_IDS = {s[2]: s[1] for s in SHAPES}


def main():
    data = bytearray(b'\0') + struct.pack('<H', len(SHAPES) + 1)
    for cls, sid, user, visible, collidable in SHAPES:
        data += bytes([cls]) + struct.pack('<H', sid) + string(user) + bytes([visible, collidable])
    data += bytes([5]) + struct.pack('<H', 25) + string('rectangle') + bytes([0, 1])
    data += struct.pack('<HH', GAP_W, GAP_H)
    rnd = random.Random(1)
    levels = []
    for n in range(1, 41):
        places = level(n, rnd)
        body = struct.pack('<H', len(places))
        for i, (x, y, sid) in enumerate(places):
            body += struct.pack('<iiHH', x, y, sid, i) + string('')
        levels.append(body)
    data += struct.pack('<H', len(levels)) + b''.join(struct.pack('<I', len(b)) for b in levels)
    with open(ASSETS + 'level.rd', 'wb') as f:
        f.write(data + b''.join(levels))


if __name__ == '__main__':
    main()
